/*
 * Saves the higher/lower notification settings from the view model's current state, then clears
 * the change flag and shows a success message. When the switch is on, it stores the score as the
 * level, copies a stored pressure (if there is one) into the notification pressure and refreshes
 * the notifications repository. When the switch is off, it clears both the level and the pressure.
 */
package app.settings4

import app.altimeter.ui.DialogMessenger
import app.registry.RegistryProvider
import com.telvilor.coreui.R
import app.preferences.MappedPreferenceFlow
import kotlinx.coroutines.flow.first

class ToggleNotifications(private val viewModel: HigherLowerViewModel) {
    suspend operator fun invoke() {

        val preferences = viewModel.preferences
        val startedOn = viewModel.isStarted.value

        preferences.setHigherLowerNotificationEnabled(startedOn)
        if (startedOn) {
            com.facebook.appevents.j_2.y(RegistryProvider.registry, "ActionStartHigherLowerNotifications")
            val targetScore = viewModel.score.value
            preferences.setHigherLowerNotificationLevel(targetScore)

            // If this read yields null, no notification pressure is written.
            val targetPressure = MappedPreferenceFlow<Float?>(0, preferences.dataStore.data).first()
            if (targetPressure != null) {
        preferences.setHigherLowerNotificationPressure(targetPressure)
    }

    viewModel.notificationsRepository.refresh()
}
        else
        {
            com.facebook.appevents.j_2.y(RegistryProvider.registry, "ActionStopHigherLowerNotifications")
            preferences.setHigherLowerNotificationLevel(null)
            preferences.setHigherLowerNotificationPressure(null)
        }
        viewModel.isEnabled.emit(false)


        // The cast throws if the injected Alerter is not a DialogMessenger.
        val dialogMessenger = viewModel.alerter as DialogMessenger
        dialogMessenger.showSuccessText(
            text = viewModel.context.getString(R.string.notifications_success_set)
        )
    }
}

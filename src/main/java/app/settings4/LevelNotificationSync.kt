/*
 * Writes the view model's pending enabled state and threshold into stored preferences. When
 * notifications are enabled, it also stores the current pressure as a base, records which
 * direction to watch, and refreshes the scheduled notifications. In both cases it ends by clearing
 * the loading flag and showing a success message.
 */
package app.settings4

import app.altimeter.ui.DialogMessenger
import app.preferences.MappedPreferenceFlow
import app.registry.RegistryProvider
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.first

internal class LevelNotificationSync(val viewModel: NotificationsViewModel) {
    suspend fun run() {
        with(viewModel) {
            val enabled: Boolean = enabledFlow.value
            preferences.setLevelNotificationsOn(enabled)

            if (!enabled) {
                com.facebook.appevents.j_2.y(RegistryProvider.registry, "ActionStopLevelNotifications")
                preferences.setLevelPressure(null)
            } else {
                com.facebook.appevents.j_2.y(RegistryProvider.registry, "ActionStartLevelNotifications")

                val threshold = thresholdFlow.value
                preferences.setLevelPressure(threshold)

                if (threshold != null) {
                    // Reads the current pressure from the preference data; when none is stored,
                    // the rising check and base pressure are left as they were.
                    val pressure = MappedPreferenceFlow<Float?>(0, preferences.dataStore.data).first()

                    if (pressure != null) {
                        // Example: with threshold 970, a pressure of 1000 stores false, while 960
                        // or exactly 970 stores true.
                        if (pressure > threshold) {
                            preferences.setLevelCheckForRising(false)
                        } else {
                            preferences.setLevelCheckForRising(true)
                        }

                        preferences.setLevelBasePressure(pressure)
                    }
                }

                notificationsRepository.refresh()
            }

            loadingFlow.emit(false)
            (alerter as DialogMessenger).showSuccessText(context.getString(R.string.notifications_success_set))
        }
    }
}

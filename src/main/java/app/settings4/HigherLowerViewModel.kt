/*
 * Holds the on/off switch, the threshold score and an unsaved-change flag for higher/lower
 * pressure notifications as state flows, and merges them into one UI state. Each action method
 * launches a small command object in viewModelScope (EmitFlags, IncrementScore, DecrementScore or
 * ToggleNotifications), and that object writes back into these public flows. On creation, init
 * loads the stored enabled flag and a stored level, using 1 when none is stored. Saving reads the
 * flows as they are at that moment and persists them.
 */
package app.settings4

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import app.weather3.WidgetUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import app.preferences.MappedPreferenceFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.notifications.HigherLowerNotificationsUI

@HiltViewModel
class HigherLowerViewModel @Inject constructor(
    repository: WidgetUpdater,
    val notificationsRepository: NotificationsRepository,
    val preferences: SettingsRepository,
    val formatter: UnitFormatter,
    val alerter: Alerter,
    @ApplicationContext val context: Context
) : ViewModel() {
    val isStarted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Threshold level, starting at 1; uiState allows subtracting only while it is above 1, so 2
     * allows it and 1 does not.
     */
    val score: MutableStateFlow<Float> = MutableStateFlow(1f)

    /**
     * Becomes true when the user edits the switch or the score, and ToggleNotifications sets it
     * back to false after saving.
     */
    val isEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Recomputes whenever any of the three flows changes and reads the pressure unit preference
     * each time; until the first combined value arrives, the placeholder with null values and
     * false flags is exposed.
     */
    val uiState: StateFlow<HigherLowerNotificationsUI> = combine(
        isStarted, score, isEnabled
    ) { isStarted, score, isEnabled ->
        val targetPressure = preferences.getPressureUnit()
        val displayValue = formatter.formatPressure(context, targetPressure, score)
        HigherLowerNotificationsUI(
            isOn = isStarted,
            thresholdValueInHpa = score,
            readablePressure = displayValue,
            wasChange = isEnabled,
            canSubtract = score > 1f
        )
    }.stateIn(

        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        HigherLowerNotificationsUI(

            isOn = false,
            thresholdValueInHpa = null,
            readablePressure = null,
            wasChange = false,
            canSubtract = false
        )
    )

    /**
     * Reads as false until the repository emits.
     */
    val alarmPermissionRequired: StateFlow<Boolean> = notificationsRepository.exactAlarmsAllowed.map { !it }.stateIn(

        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        false,
    )

    fun setOn(on: Boolean) { viewModelScope.launch { EmitFlags(this@HigherLowerViewModel, on)() } }

    /**
     * The score is captured when the click happens, not when the launched coroutine runs.
     */
    fun onAdd() { viewModelScope.launch { IncrementScore(this@HigherLowerViewModel, score.value)() } }

    fun onSubtract() { viewModelScope.launch { DecrementScore(this@HigherLowerViewModel, score.value)() } }

    fun onSave() { viewModelScope.launch { ToggleNotifications(this@HigherLowerViewModel)() } }

    init {

        viewModelScope.launch {

            isStarted.emit(
                preferences.isAlarmEnabled()
            )

            // Fall back to the default level when none has been stored yet
            score.emit(
                MappedPreferenceFlow<Float?>(2, preferences.dataStore.data).first() ?: 1f
            )
        }
    }
}

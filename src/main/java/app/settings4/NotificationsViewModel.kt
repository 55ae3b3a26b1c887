/*
 * Holds the editable state of the level-notification settings screen. Three mutable flows, for the
 * switch, the threshold and a loading flag, are combined through StateMapper into one UI state and
 * are seeded from preferences at start. The update methods only change these flows and set
 * loading. onConfirm writes them to storage and clears loading, so loading stays true from an edit
 * until a confirm.
 */
package app.settings4

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import ui.notifications.LevelNotificationsUI
import app.preferences.MappedPreferenceFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val notificationsRepository: NotificationsRepository,
    val preferences: SettingsRepository,
    val reporter: UnitFormatter,
    val alerter: Alerter,

    @param:ApplicationContext val context: Context,
) : ViewModel() {

    val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val thresholdFlow: MutableStateFlow<Float?> = MutableStateFlow(null)
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Re-emits whenever any of the three flows changes; the given default is shown until the first
     * combined value arrives.
     */
    val uiState: StateFlow<LevelNotificationsUI> = combine(
        enabledFlow,
        thresholdFlow,
        loadingFlow,
        StateMapper(this)::invoke,
    ).stateIn(
        viewModelScope,
        dc.g0_2.a(2),
        LevelNotificationsUI(false, null, null, false),
    )

    /**
     * Reports true until the repository emits its first value.
     */
    val notificationsEnabledState: StateFlow<Boolean> = notificationsRepository.exactAlarmsAllowed.stateIn(
        viewModelScope,
        dc.g0_2.a(2),
        true,
    )

    init {
        viewModelScope.launch {
            enabledFlow.emit(preferences.isNotificationEnabled())

            // Loads the stored threshold once, after the enabled flag, replacing whatever
            // thresholdFlow holds at that moment.
            thresholdFlow.emit(MappedPreferenceFlow<Float?>(5, preferences.dataStore.data).first())
        }
    }

    suspend fun updateEnabled(enabled: Boolean) = EnabledUpdate(this, enabled).run()

    suspend fun updateLevel(level: Float) = ThresholdUpdate(this, level).run()

    fun onConfirm() {
        // Runs in viewModelScope, so the sync is cancelled if the view model is cleared.
        viewModelScope.launch { LevelNotificationSync(this@NotificationsViewModel).run() }
    }
}

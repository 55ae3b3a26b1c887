/*
 * Exposes the autosave interval options and whether exact-alarm permission is needed as state
 * flows, and saves a chosen interval. IntervalOptionsLoader rebuilds the option list whenever the
 * stored autosave interval or the billing status emits, and the list stays empty until both flows
 * have emitted once. Choosing an interval starts IntervalSaveCoroutine in viewModelScope, so the
 * save is cancelled if the view model is cleared.
 */
package app.settings4

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.UnitFormatter
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import app.weather3.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import com.quanoria.android.barometer.settings.model.AutosaveInterval
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt creates this class with its injected dependencies. billingRepository and unitFormatter are
 * plain constructor parameters, not properties.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val repository: NotificationsRepository,
    billingRepository: BillingRepository,
    val preferences: SettingsRepository,
    unitFormatter: UnitFormatter,
    val context: Context,
) : ViewModel() {

    // Stored preferences combined with the billing state
    val intervals = combine(
        preferences.dataStore.data.map { it.autosaveInterval },
        billingRepository.billingStatus,
    ) { interval, premium -> IntervalOptionsLoader(this).load(interval, premium) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Reads false until the repository emits. Both flows keep their upstream for 5 seconds after
     * the last collector leaves, so a quick resubscribe reuses it.
     */
    val alarmPermissionRequired = repository.exactAlarmsAllowed.map { !it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Returns at once. The save runs in a launched coroutine, so callers cannot wait for it or see
     * whether it failed.
     */
    fun onIntervalSelected(interval: AutosaveInterval) {
        viewModelScope.launch { IntervalSaveCoroutine(this@SettingsViewModel, interval).run() }
    }
}

package app.settings4

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.UnitFormatter
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import app.weather3.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.flow3.DataReadOperation
import app.flow4.CombinedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * billingStatus starts as an empty list until both sources have emitted.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: NotificationsRepository,
    billingRepository: BillingRepository,
    private val preferences: SettingsRepository,
    unitFormatter: UnitFormatter,
    private val context: Context,
) : ViewModel() {

    // Stored preferences combined with the billing state
    val billingStatus = CombinedFlow(
        DataReadOperation(6, preferences.dataStore.data),
        billingRepository.billingStatus,
        SettingsStateTransform(this, null),
    )
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Reads true until the repository emits. Both flows keep their upstream for 5 seconds after
     * the last collector leaves, so a quick resubscribe reuses it.
     */
    val premiumFlow = repository.premiumFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)
}

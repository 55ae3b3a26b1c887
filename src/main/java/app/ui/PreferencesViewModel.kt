/*
 * Both aliases name app.barometer.flow.MappingFlow, and explicit imports take priority over this
 * package's own MappedFlow, so the state wraps DataStore data twice with that imported type.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.barometer.flow.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.barometer.flow.MappingFlow as DataReadOperation
import app.barometer.flow.MappingFlow as MappedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class PreferencesViewModel @Inject constructor(
    preferences: SettingsRepository
) : androidx.lifecycle.ViewModel() {

    /**
     * The state reads false until the first mapped value arrives.
     */
    val state: StateFlow<Any?> = MappedFlow(
        0,
        DataReadOperation(2, preferences.dataStore.data)
    ).stateIn(
        viewModelScope,
        dc.g0_2.a(2),
        false
    )
}

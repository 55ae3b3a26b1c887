/*
 * Holds the selected map position and derives the marker sheet's UI state from it, along with a
 * flag raised after a save.
 */
package app.map

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import app.preferences.BarometerRepository
import app.flow3.LocationProvider
import app.barometer.flow.SettingsRepository
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter

import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MeasurementViewModel @Inject constructor(
    repository: LocationProvider,
    val storageRepository: BarometerRepository,
    val alerter: Alerter,
    unitFormatter: UnitFormatter,
    preferences: SettingsRepository,
    val context: Context
) : ViewModel() {

    /**
     * The flow starts at null. A StateFlow drops a value equal to its current one, which is why
     * DelayedEmitJob sets null before each position.
     */
    val markerFlow = MutableStateFlow<LatLng?>(null)
    val savedFlow = MutableStateFlow(false)
    var timestamp: Long = 0L

    /**
     * The state is recomputed on each marker change while collected. WhileSubscribed stops the
     * upstream when no collector remains, and PressureMapper() is shown until the first mapping
     * arrives.
     */
    val uiState: StateFlow<PressureMapper> = markerFlow.map { coords ->
        loadMarkerState(coords, repository, context, unitFormatter, preferences)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PressureMapper())
}

/*
 * Holds the state behind a map screen: a marker, a selected position, and two flags that show a
 * premium prompt and a map info dialog. Each is a private MutableStateFlow exposed as a read-only
 * StateFlow. On creation it emits a starting marker and may raise the info dialog. Long clicks and
 * found address searches both go through longClicked, which for non-premium users counts uses per
 * day in default shared preferences and raises the premium prompt once the daily limit is reached.
 * The dismiss handlers reset the flags or clear the selection.
 */
package com.quanoria.android.barometer.map

import a9.AddressSource
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.barometer.altimeter.R
import com.google.android.gms.maps.model.LatLng
import eh.LocationSource
import gi.Alerter
import h8.BarometerLevel
import j9.Analytics
import j9.tracker
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import md.trackEvent
import u9.isPremium
import xa.MapUiState

class MapViewModel(
    val addressSource: AddressSource,
    val locationSource: LocationSource,
    val preferences: BarometerLevel,
    val alerter: Alerter
) : ViewModel() {

    private val markerFlow: MutableStateFlow<MapUiState?> = MutableStateFlow(null)
    private val selectedPositionFlow: MutableStateFlow<LatLng?> = MutableStateFlow(null)
    private val premiumFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val mapInfoFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Stays at latitude 0, longitude 0 if no last known location is available, and is replaced on
     * each allowed long click.
     */
    var currentMarker: MapUiState = MapUiState(LatLng(0.0, 0.0))

    val markerState: StateFlow<MapUiState?> = markerFlow
    val selectedPositionState: StateFlow<LatLng?> = selectedPositionFlow
    val showPremiumState: StateFlow<Boolean> = premiumFlow
    val showMapInfoState: StateFlow<Boolean> = mapInfoFlow

    init {
        viewModelScope.launch {
            // A null last location skips the update, so the default marker is still emitted below.
            locationSource.locationManager.lastLocation?.let {
                currentMarker = MapUiState(LatLng(it.latitude, it.longitude))
            }
            markerFlow.emit(currentMarker)
        }

        viewModelScope.launch {
            // Runs in its own coroutine, independent of the marker setup above.
            if (preferences.shouldShowMapInfo()) {
                mapInfoFlow.emit(true)
            }
        }
    }

    /**
     * Reads the same "<date>_<count>" counter that longClicked writes; a count stored under
     * another date, or one that fails to parse, counts as 0. For example "<today>_9" gives 9 and
     * returns true, while "<today>_10" returns false.
     */
    private suspend fun canShowData(): Boolean {
        if (isPremium()) {
            return true
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The cast requires preferences to be a CoreDataStore at runtime, otherwise it throws
        // ClassCastException.
        val settings = (preferences as CoreDataStore).settings
        val format = SimpleDateFormat("yyyy-MM-dd")
        // The counter is stored as "<date>_<count>"
        val stored = PreferenceManager.getDefaultSharedPreferences(settings.context)
            .getString("map_data_counter", "") ?: ""
        val today = format.format(Date(currentTimeMillis))
        val parts = stored.split("_")
        var counter = 0
        if (parts.firstOrNull() == today) {
            parts.lastOrNull()?.toIntOrNull()?.let { counter = it }
        }
        return counter < 10
    }

    fun longClicked(position: LatLng) {
        Analytics.tracker.trackEvent("Barometer_Map_LongClicked")
        viewModelScope.launch {
            if (!isPremium()) {
                val currentTimeMillis = System.currentTimeMillis()
                val settings = (preferences as CoreDataStore).settings
                val format = SimpleDateFormat("yyyy-MM-dd")
                val context = settings.context
                val stored = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("map_data_counter", "") ?: ""
                val today = format.format(Date(currentTimeMillis))
                val parts = stored.split("_")
                // Start a new count on another day, otherwise increment today's count
                val updated = if (parts.isEmpty()) {
                    "${today}_0"
                } else if (parts.firstOrNull() == today) {
                    // An unparsable count restarts at 0, so "<today>_x" becomes "<today>_1".
                    val counter = parts.lastOrNull()?.toIntOrNull() ?: 0
                    "${today}_${counter + 1}"
                } else {
                    "${today}_0"
                }
                // The counter is written before the check below, so the first click of a day
                // stores 0 and the eleventh stores 10, which is the first one refused.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("map_data_counter", updated).apply()
            }
            // When refused, only the premium prompt is emitted; the marker and selection keep
            // their previous values.
            if (!canShowData()) {
                premiumFlow.emit(true)
                return@launch
            }
            currentMarker = MapUiState(position)
            currentMarker.cameraPosition = position
            currentMarker.markerPosition = position
            markerFlow.emit(currentMarker)
            selectedPositionFlow.emit(position)
        }
    }

    fun markerClicked(position: LatLng) {
        viewModelScope.launch {
            selectedPositionFlow.emit(position)
        }
    }

    fun onDismiss() {
        viewModelScope.launch {
            selectedPositionFlow.emit(null)
        }
    }

    /**
     * The dialog is hidden in either case, but the preference is only turned off when the box was
     * checked.
     */
    fun onMapInfoDismissed(checked: Boolean) {
        viewModelScope.launch {
            mapInfoFlow.emit(false)
            if (checked) {
                preferences.disableMapInfo()
            }
        }
    }

    fun onPremiumDismissed() {
        viewModelScope.launch {
            premiumFlow.emit(false)
        }
    }

    fun search(address: String) {
        viewModelScope.launch {
            val result = addressSource.geocode(address)
            if (result != null) {
                val latLng = LatLng(result.first, result.second)
                // Reusing longClicked means a found address also logs the long-click event and
                // counts toward the daily limit.
                longClicked(latLng)
            } else {
                alerter.show(R.string.info, R.string.not_found, R.color.error, null)
            }
        }
    }
}

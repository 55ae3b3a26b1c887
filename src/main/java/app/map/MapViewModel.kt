/*
 * Holds the map screen's state in MutableStateFlows that the top-level suspend functions in this
 * package update. Each UI action launches one of those functions in viewModelScope. Long presses
 * and successful searches must first pass a rewarded interstitial before the position is logged. A
 * per-day counter in shared preferences limits map data for non-premium users.
 */
package app.map

import app.ads2.AdsManager
import app.altimeter.ui.Alerter
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.j_2
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.location.geocode.AddressSource
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.location.LocationRepository
import app.billing.AdsPolicy
import app.barometer.flow.SettingsRepository
import app.map.model.MapUiState

@HiltViewModel
class MapViewModel @Inject constructor(
    val addressSource: AddressSource,
    val locationRepository: LocationRepository,
    val preferences: SettingsRepository,
    val alerter: Alerter
) : ViewModel() {

    /**
     * The public names below point at these same MutableStateFlow instances, not at read-only
     * copies.
     */
    val locationState = MutableStateFlow<MapUiState?>(null)
    val addressState = MutableStateFlow<LatLng?>(null)
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow(false)
    val location = locationState
    val address = addressState
    val loading = loadingState
    val error = errorState
    var uiState = MapUiState(LatLng(0.0, 0.0), null)

    /**
     * Both loads run as separate coroutines, so neither one waits for the other to finish.
     */
    init {
        viewModelScope.launch { loadLastLocation() }
        viewModelScope.launch { checkSubscription() }
    }

    /**
     * Premium users always pass. Other users have the "map_data_counter" string read from the
     * default shared preferences of the legacy store's context and compared with today's local
     * date.
     */
    suspend fun isUnderDailyLimit(): Boolean {
        if (AdsPolicy.isPremium()) return true
        val now = System.currentTimeMillis()
        val store = preferences.legacyPreferences
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val stored = PreferenceManager.getDefaultSharedPreferences(store.context)
            .getString("map_data_counter", "") ?: ""
        val today = sdf.format(Date(now))
        var count = 0
        // The counter is stored as "<date>_<count>" and only counts for today.
        val parts = stored.split("_")
        // A counter saved on another day leaves count at 0, so the limit resets each day. For
        // example, "<today>_9" gives 9, which is under 10. "<today>_10" returns false.
        if (parts.firstOrNull() == today) {
            count = parts.lastOrNull()?.toIntOrNull() ?: 0
        }
        val cappedCount = count
        return cappedCount < 10
    }

    fun onMapLongClicked(position: LatLng) {
        j_2.y(null, "Barometer_Map_LongClicked")
        // Throws if the ads config has not been set yet, before any ad is shown.
        val ads = AdsManager.adsConfig ?: throw IllegalArgumentException("Required value was null.")
        // The position is logged only from the callback handed to the interstitial, not directly.
        ads.showRewardedInterstitial(null, null) { viewModelScope.launch { logMapDataCounter(position) } }
    }

    fun markerClicked(position: LatLng) {
        j_2.y(null, "Barometer_Map_Marker")
        viewModelScope.launch { emitLocation(position) }
    }

    fun search(address: String) {
        viewModelScope.launch { fetchAddress(this@MapViewModel, address) }
    }

    fun onDismiss() {
        viewModelScope.launch { resetAddress(this@MapViewModel) }
    }

    fun onPremiumDismissed() {
        viewModelScope.launch { stopLoading(this@MapViewModel) }
    }

    fun onMapInfoDismissed(checked: Boolean) {
        viewModelScope.launch { resetData(this@MapViewModel, checked) }
    }
}

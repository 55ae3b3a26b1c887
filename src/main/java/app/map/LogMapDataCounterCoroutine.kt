package app.map

import android.preference.PreferenceManager
import app.map.model.MapUiState
import app.billing.AdsPolicy
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Date

suspend fun MapViewModel.logMapDataCounter(latLng: LatLng) {
    // Increment the daily counter for non-premium users
    if (!AdsPolicy.isPremium()) {
        // Only the counter update is premium-gated; the limit check below runs for every user.
        val currentTimeMillis = System.currentTimeMillis()
        // Formats in the default time zone, so the day rolls over at local midnight.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val context = preferences.legacyPreferences.context
        val stored = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("map_data_counter", "") ?: ""
        val today = format.format(Date(currentTimeMillis))
        // The counter is stored as "<date>_<count>"
        val parts = stored.split("_")
        val savedDate = parts.firstOrNull()
        if (parts.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("map_data_counter", today + "_0").apply()
        } else if (savedDate == today) {
            // A missing or unparsable count counts as 0.
            val count = parts.lastOrNull()?.toIntOrNull() ?: 0
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("map_data_counter", today + "_" + (count + 1)).apply()
        } else {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("map_data_counter", today + "_0").apply()
        }
    }
    // Show the limit dialog or select the clicked point
    if (!isUnderDailyLimit()) {
        loadingState.emit(true)
    } else {
        // A new uiState, with location and address set to the same point, before both flows
        // emit (the same instance again would not reach the map).
        uiState = MapUiState(latLng, latLng)
        locationState.emit(uiState)
        addressState.emit(latLng)
    }
}

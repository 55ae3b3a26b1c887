package app.weather3

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ObserveHumiditySuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        // Reads the stored value once; a missing key leaves MSL pressure unchanged.
        val msl = owner.preferences.dataStore.data
            .map { it[PreferenceKeys.METEO_GUY_ALTITUDE_PREF_KEY] }
            .first() ?: return
        owner.altitudeRepository.updateMslPressure(msl)
    }
}

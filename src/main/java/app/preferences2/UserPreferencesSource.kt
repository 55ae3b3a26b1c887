package app.preferences2

import androidx.datastore.core.DataStore
import app.barometer.data.PressureSensor
import kotlinx.coroutines.flow.map

/**
 * The barometer calibration; the barometer screen writes it through [userPreferences].
 */
class UserPreferencesSource(val userPreferences: DataStore<PressureSensor>) {

    // The stored calibration offset in hPa
    fun preferencesFlow() = userPreferences.data.map { it.pressure }
}

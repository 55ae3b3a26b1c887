/*
 * Decides whether a pressure reading crosses the stored notification threshold in the currently
 * watched direction. On a crossing it stores the new direction and base pressure, so the next call
 * watches the opposite way.
 */
package app.widget

import app.barometer.flow.SettingsRepository
import com.quanoria.android.barometer.datanotifications.model.LevelNotificationType as ThresholdResult
import app.preferences.MappedPreferenceFlow
import kotlinx.coroutines.flow.first

object ThresholdDetector {

    suspend fun detectThreshold(
        pressureHPa: Float,
        preferences: SettingsRepository
    ): ThresholdResult? {
        if (!preferences.isNotificationEnabled()) return null

        // Preferences 4, 5 and 15 are read once each from the current data store snapshot; a
        // missing value for 5 counts as 0.
        val storedValue = MappedPreferenceFlow<Float?>(4, preferences.dataStore.data).first()
        val thresholdHPa = MappedPreferenceFlow<Float?>(5, preferences.dataStore.data).first() ?: 0f

        // A stored 0 for preference 4, or a zero threshold, disables detection; a missing
        // preference 4 does not.
        if (storedValue != null && storedValue == 0f) return null
        if (thresholdHPa == 0f) return null

        // When preference 15 is false, a reading below the threshold reports DROPPED and records
        // true for the rising check; otherwise, a reading above it reports RISED and records
        // false. For example, with threshold 1000, reading 995 gives DROPPED, and a later 1003
        // gives RISED once the rising check is in effect. Each hit also stores the reading as the
        // base pressure.
        return if (!MappedPreferenceFlow<Boolean>(15, preferences.dataStore.data).first()) {
            if (pressureHPa < thresholdHPa) {
                preferences.setLevelCheckForRising(true)
                preferences.setLevelBasePressure(pressureHPa)
                ThresholdResult.DROPPED
            } else null
        } else {
            if (pressureHPa > thresholdHPa) {
                preferences.setLevelCheckForRising(false)
                preferences.setLevelBasePressure(pressureHPa)
                ThresholdResult.RISED
            } else null
        }
    }
}

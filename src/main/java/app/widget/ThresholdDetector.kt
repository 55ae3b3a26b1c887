package app.widget

import app.barometer.flow.SettingsRepository
import app.flow3.DataReadOperation
import kotlinx.coroutines.flow.first

object ThresholdDetector {

    suspend fun detectThreshold(
        pressureHPa: Float,
        preferences: SettingsRepository
    ): ThresholdResult? {
        if (!preferences.isThresholdEnabled()) return null

        val storedValue = DataReadOperation(16, preferences.dataStore.data).first()
        val thresholdHPa = DataReadOperation(17, preferences.dataStore.data).first() ?: 0f

        // A stored value of exactly 0, or a threshold of 0 or unset, disables detection.
        if (storedValue != null && storedValue == 0f) return null
        if (thresholdHPa == 0f) return null

        // Only crossings are reported. Example: with a threshold of 1000, a reading of 998 gives
        // DROPPED once, then null until a reading goes above 1000. A reading equal to the
        // threshold never changes state.
        return if (!preferences.isBelowThreshold()) {
            if (pressureHPa < thresholdHPa) {
                preferences.setBelowThreshold(true)
                preferences.setLastAlertPressure(pressureHPa)
                ThresholdResult.DROPPED
            } else null
        } else {
            if (pressureHPa > thresholdHPa) {
                preferences.setBelowThreshold(false)
                preferences.setLastAlertPressure(pressureHPa)
                ThresholdResult.RISED
            } else null
        }
    }
}

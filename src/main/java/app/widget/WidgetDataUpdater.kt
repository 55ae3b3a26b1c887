/*
 * Turns the current ForecastItem into the ordered list of widget entries. Current-data building
 * also saves processed data to the repository and updates the notification level, and the
 * pressure-change entry depends on alarm preferences. Each entry is skipped when its inputs are
 * absent.
 */
package app.widget

import app.barometer.flow.SettingsRepository
import app.model.BarometricData
import app.preferences.BarometerRepository
import app.forecast.ForecastItem
import app.forecast.ForecastPoint
import java.util.Date
import kotlin.math.abs
import kotlin.math.pow
import app.preferences.MappedPreferenceFlow
import kotlinx.coroutines.flow.first

class WidgetDataUpdater(
    val preferences: SettingsRepository,
    val storageRepository: BarometerRepository
) {

    /**
     * Entries are added in a fixed order, and each is omitted when its input is missing; no item
     * (no current data yet) gives none.
     */
    suspend fun collectWidgetItems(item: ForecastItem?): List<DataEntry> =
        if (item == null) emptyList() else buildList {
            buildWidgetData(item)?.let { add(it) }

            // Both this entry and the next are built from pressure and are added only when
            // pressure is present.
            item.pressure?.let {
                add(
                    LevelEntry(
                        it
                    )
                )
            }

            item.pressure?.let {
                add(
                    HumidityItem(
                        it
                    )
                )
            }

            calculatePressureChange(item)?.let { add(it) }
        }

    /**
     * Returns null when pressure, temperature, altitude, latitude, longitude or an address name is
     * missing, or when altitude is NaN. Otherwise it updates the notification level, builds a
     * BarometricData record stamped with the current time, saves the processed data if any, and
     * wraps the record.
     */
    suspend fun buildWidgetData(item: ForecastItem): WidgetUpdate? {
        val pressure = item.pressure ?: return null
        val temperature = item.temperature ?: return null
        val altitude = item.altitude ?: return null
        val latitude = item.latitude ?: return null
        val longitude = item.longitude ?: return null
        val locationName = item.address?.displayName()

        if (locationName == null || altitude.isNaN()) return null

        preferences.setNotificationLevel(pressure)

        val periods: List<ForecastPoint>? = item.forecast?.second

        val fApp = BarometricData(
            0L,
            Date(),
            pressure,
            locationName,
            latitude,
            longitude,
            altitude,
            temperature,
            null,
            false,
            item.cloudiness,
            item.conditionsResId,
            null,
            null
        )

        // The sea-level pressure reduced to the ground with the temperature lapse rate over the altitude
        val altitudeLapse = altitude * 0.0065
        // Example: altitude 500 m, 15 °C and 1013 hPa give a lapse of 3.25, a ratio of 3.25/291.4
        // ≈ 0.01115, and 0.98885^5.257 ≈ 0.9427, so about 955 hPa.
        val groundPressureHpa =
            ((1 - altitudeLapse / (temperature + 273.15 + altitudeLapse)).pow(5.257) * pressure).toFloat()

        val appPeriods = periods.orEmpty()

        val currentData = com.facebook.appevents.m_2.Z(
            fApp,
            groundPressureHpa,
            appPeriods,
        )

        // Nothing is saved when the processing call returns null, but the WidgetUpdate is still
        // returned.
        currentData?.let {
            println("======= WIDGET check worker UPDATE CURRENT DATA")
            storageRepository.saveWidgetData(it)
        }
        return WidgetUpdate(fApp)
    }

    /**
     * Returns null when alarms are off or pressure is missing. A missing threshold or start
     * pressure counts as 0, and a zero threshold never triggers.
     */
    suspend fun calculatePressureChange(item: ForecastItem): PressureChangeEntry? {
        if (!preferences.isAlarmEnabled()) return null
        val currentPressure = item.pressure ?: return null
        val threshold = MappedPreferenceFlow<Float?>(2, preferences.dataStore.data).first() ?: 0f
        val startPressureHpa = MappedPreferenceFlow<Float?>(3, preferences.dataStore.data).first() ?: 0f
        val pressureDiffHpa = currentPressure - startPressureHpa
        val absDiff = abs(pressureDiffHpa)
        val isThresholdReached = threshold > 0f && absDiff >= threshold

        // The −9999 pair marks an unreached threshold. Example: start 1010 and threshold 3 with a
        // current reading of 1005.5 give a difference of 4.5, which is at least 3, so the entry is
        // (−4.5, 1005.5).
        if (!isThresholdReached) {
            return PressureChangeEntry(-9999f, -9999f)
        }

        return PressureChangeEntry(pressureDiffHpa, currentPressure)
    }
}

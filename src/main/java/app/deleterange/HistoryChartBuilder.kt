/*
 * Turns a list of barometric readings into the history screen's content for one data type
 * (sea-level pressure, ground pressure, altitude or temperature). The readings are sorted by date,
 * then read for max, min and average labels, a range title, one list row per usable reading and
 * the chart entries, all formatted with units fetched once from the settings repository per call.
 * sortKey ranks readings for max and min. adjustedValue gives each row's number and can drop a
 * reading. The result is wrapped in Content.
 */
package app.deleterange

import android.content.Context
import app.billing.AdsPolicy
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.chart2.HistoryDataType
import app.format.formatTemperature
import app.chart2.toChartEntries
import app.model.BarometricData
import app.ui.model.BarometricDataListUI
import app.ui.model.BarometricDataUI
import app.ui.model.ReadingFormatter
import com.telvilor.coreui.R
import java.text.DateFormat
import java.util.Date
import kotlin.math.pow

class HistoryChartBuilder(
    private val startId: Long?,
    private val sourceKind: Int?,
    private val endId: Long?,
    private val startMillis: Long,
    private val endMillis: Long,
    private val appContext: Context,
    private val displayFormatter: UnitFormatter,
    private val dataSource: SettingsRepository,
    private val isMetric: Boolean
) {

    suspend operator fun invoke(
        historyDataType: HistoryDataType,
        pendingId: Long?,
        readings: List<BarometricData>
    ): ScreenState {
        // Sorting by date ascending orders both the list rows and the chart input chronologically.
        val sortedReadings = readings.sortedBy { it.date }

        val startDate = Date(startMillis)
        val endDate = Date(endMillis)

        // A non-null startId is enough for the this-week title, while the custom-range flag below
        // needs both ids.
        val isThisWeek = startId != null || sourceKind == 0
        val hasIdRange = startId != null && endId != null

        val pressureUnit = dataSource.getPressureUnit()
        val measurementUnit = dataSource.getMeasurementUnit()
        val temperatureUnit = dataSource.getTemperatureUnit()

        // Any exception while ranking leaves the reading null, so the label falls back to "-". On
        // ties maxByOrNull and minByOrNull keep the earliest reading.
        val maxReading = try {
            sortedReadings.maxByOrNull { sortKey(historyDataType, it) }
        } catch (e: Exception) {
            null
        }
        val minReading = try {
            sortedReadings.minByOrNull { sortKey(historyDataType, it) }
        } catch (e: Exception) {
            null
        }

        // The chosen reading's raw value, elevation and temperature are handed over unchanged.
        val maxValue = maxReading?.let {
            ReadingFormatter.formatReading(
                historyDataType,
                displayFormatter,
                appContext,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                it.value,
                null,
                it.elevation,
                it.temperature
            )
        } ?: "-"

        val minValue = minReading?.let {
            ReadingFormatter.formatReading(
                historyDataType,
                displayFormatter,
                appContext,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                it.value,
                null,
                it.elevation,
                it.temperature
            )
        } ?: "-"

        val averageValue = if (sortedReadings.isEmpty()) {
            "-"
        } else {
            // A missing elevation or temperature counts as 0f here. For PRESSURE, value 1013.25 at
            // elevation 100 and temperature 15 gives 1013.25 × (1 − 0.65 / 288.8)^5.257 ≈ 1013.25
            // × 0.9882 ≈ 1001.3 for that reading.
            val avg = (try {
                when (historyDataType) {
                    HistoryDataType.MSL_PRESSURE ->
                        sortedReadings.map { it.value }.average()

                    HistoryDataType.ALTITUDE ->
                        sortedReadings.map { it.elevation ?: 0f }.average()

                    HistoryDataType.TEMPERATURE ->
                        sortedReadings.map { it.temperature ?: 0f }.average()

                    HistoryDataType.PRESSURE ->
                        sortedReadings.map { it.value * (1 - 0.0065 * (it.elevation ?: 0f) / ((it.temperature ?: 0f) + 273.15 + 0.0065 * (it.elevation ?: 0f))).pow(5.257) }.average()
                }
            } catch (e: Exception) {
                // A failed computation yields 0.0, which is then formatted like a real average.
                0.0
            }).toFloat()
            // The same average fills every value slot, so whichever slot formatReading reads for
            // this type holds it.
            ReadingFormatter.formatReading(
                historyDataType,
                displayFormatter,
                appContext,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                avg,
                avg,
                avg,
                avg
            )
        }

        val rangeTitle = if (isThisWeek) {
            appContext.getString(R.string.this_week)
        } else {
            displayFormatter.formatDate(3, startDate.time) +
                    " - " +
                    displayFormatter.formatDate(3, endDate.time)
        }

        // Readings whose adjustedValue is null produce no row. For PRESSURE that happens when
        // elevation or temperature is missing, even though sortKey and the average count those
        // readings with zeros.
        val chartItems = sortedReadings.mapNotNullTo(ArrayList()) { reading ->
            val isSelected = pendingId != null && pendingId == reading.id

            val displayValue = adjustedValue(historyDataType, reading) ?: return@mapNotNullTo null

            val formattedValue = when (historyDataType) {
                HistoryDataType.PRESSURE, HistoryDataType.MSL_PRESSURE ->
                    displayFormatter.formatPressure(
                        appContext,
                        pressureUnit,
                        displayValue
                    )

                HistoryDataType.ALTITUDE ->
                    displayFormatter.formatAltitude(
                        appContext,
                        displayValue,
                        measurementUnit
                    )

                HistoryDataType.TEMPERATURE ->
                    displayFormatter.formatTemperature(
                        appContext,
                        displayValue,
                        temperatureUnit,
                        24,
                    )
            }

            // Medium date and time styles in the device's default locale and time zone.
            val dateText = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM,
                DateFormat.MEDIUM
            ).format(Date(reading.date.time))

            val latitude = reading.latitude
            // Without a stored address, the coordinates are written as hemisphere, degrees,
            // minutes and seconds.
            val address = reading.address ?: run {
                val latSeconds = latitude * 3600
                // Integer division truncates toward zero. Latitude −33.8688 gives −121927.68 s,
                // degrees −33, remainder 3127.68, so 52 minutes and 7.68 seconds, shown as S
                // 33°52'7.68".
                val latDeg = latSeconds.toInt() / 3600
                val latDir = if (latitude >= 0) "N" else "S"
                // The absolute value keeps minutes and seconds positive for southern and western
                // coordinates, whose remainder is negative.
                val latRest = Math.abs(latSeconds % 3600)
                val latMin = latRest.toInt() / 60
                val latSec = latRest % 60

                val lonSeconds = reading.longitude * 3600
                val lonDeg = lonSeconds.toInt() / 3600
                val lonDir = if (reading.longitude >= 0) "E" else "W"
                val lonRest = Math.abs(lonSeconds % 3600)
                val lonMin = lonRest.toInt() / 60
                val lonSec = lonRest % 60

                // String.format uses the default locale, so the decimal separator in the seconds
                // can differ between devices.
                val latText = String.format("%s %d°%d'%.2f\"", latDir, Math.abs(latDeg), latMin, latSec)
                val lonText = String.format("%s %d°%d'%.2f\"", lonDir, Math.abs(lonDeg), lonMin, lonSec)
                "$latText $lonText"
            }

            BarometricDataListUI(
                id = reading.id,
                date = dateText,
                value = formattedValue,
                latitude = latitude,
                longitude = reading.longitude,
                address = address,
                isSelected = isSelected,
                wellBeing = reading.wellBeing,
                notes = reading.notes
            )
        }

        val chartEntries = sortedReadings.toChartEntries(
            historyDataType
        )

        // A this-week view is never locked. Any other range is locked unless AdsPolicy reports
        // premium or a rewarded ad unlocked the history for a while.
        val isLocked = !AdsPolicy.isUnlocked() && !isThisWeek
        return Content(
            BarometricDataUI(
                week = rangeTitle,
                weekStart = startDate.time,
                weekEnd = endDate.time,
                listData = chartItems,
                chartEntries = chartEntries,
                isCustomDateRange = hasIdRange,
                dataType = historyDataType,
                isLocked = isLocked,
                max = maxValue,
                min = minValue,
                avg = averageValue,
                isWeekly = isMetric
            )
        )
    }

    // The stored reading is the sea-level pressure; the ground pressure is derived from it with
    // the barometric formula.
    private fun sortKey(
        type: HistoryDataType,
        b: BarometricData
    ): Double = when (type) {
        // Missing elevation or temperature count as zero, so every reading gets a key and can
        // still be ranked.
        HistoryDataType.MSL_PRESSURE -> b.value.toDouble()
        HistoryDataType.PRESSURE ->
            b.value * (1 - 0.0065 * (b.elevation ?: 0f) /
                    ((b.temperature ?: 0f) + 273.15 +
                            0.0065 * (b.elevation ?: 0f))).pow(5.257)
        HistoryDataType.ALTITUDE -> (b.elevation ?: 0f).toDouble()
        HistoryDataType.TEMPERATURE -> (b.temperature ?: 0f).toDouble()
    }

    /**
     * Unlike sortKey, a missing field yields null instead of zero, so the caller drops that
     * reading from the list.
     */
    private fun adjustedValue(
        type: HistoryDataType,
        b: BarometricData
    ): Float? = when (type) {
        HistoryDataType.MSL_PRESSURE -> b.value
        // Ground pressure needs both elevation and temperature. If either one is missing, the
        // result is null.
        HistoryDataType.PRESSURE -> b.elevation?.let { elevation ->
            b.temperature?.let { temperature ->
                (b.value * (1 - 0.0065 * elevation /
                        (temperature + 273.15 +
                                0.0065 * elevation)).pow(5.257)).toFloat()
            }
        }
        HistoryDataType.ALTITUDE -> b.elevation
        HistoryDataType.TEMPERATURE -> b.temperature
    }
}

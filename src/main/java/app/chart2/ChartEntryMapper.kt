package app.chart2

import app.model.BarometricData
import kotlin.math.pow

/**
 * Chart entries of the readings for the data type: x is the reading time in seconds. A reading
 * holds the sea-level pressure; its ground pressure is brought down to its elevation. Readings
 * lacking the value the type needs are left out.
 */
fun List<BarometricData>.toChartEntries(type: HistoryDataType): ArrayList<ChartEntry> =
    mapNotNullTo(ArrayList()) { reading ->
        val value = when (type) {
            HistoryDataType.MSL_PRESSURE -> reading.value
            HistoryDataType.PRESSURE -> reading.elevation?.let { elevation ->
                reading.temperature?.let { temperature ->
                    (reading.value * (1 - 0.0065 * elevation / (temperature + 273.15 + 0.0065 * elevation)).pow(5.257)).toFloat()
                }
            }
            HistoryDataType.ALTITUDE -> reading.elevation
            HistoryDataType.TEMPERATURE -> reading.temperature
        } ?: return@mapNotNullTo null
        ChartEntry(reading.id, type, value, ChartPoint(reading.date.time / 1000, value))
    }

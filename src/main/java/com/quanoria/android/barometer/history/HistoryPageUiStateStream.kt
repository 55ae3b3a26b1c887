/*
 * Turns stored measurements for one period into the UI state of the history page. The units for
 * pressure, measurement and temperature are read from the data store, and a chart title is built.
 * Each stored entity then becomes a display point whose formatted value depends on the chosen data
 * type. Entities that lack the altitude or temperature their type needs are dropped from the
 * points, but chart entries are built from every entity. Points and entries are wrapped in one
 * HistoryChart, and history is marked unavailable for the current week or during a test run.
 */
package com.quanoria.android.barometer.history

import android.content.Context
import chartentry.toChartEntry
import com.facebook.appevents.d_2
import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.barometer.altimeter.R
import com.tallelix.coreui.chart.model.HistoryDataType
import environment.isTestRun
import historychart.HistoryChart
import historychart.HistoryPoint
import historystate.HistoryPageUiState
import java.text.DateFormat
import java.util.Date
import kotlin.math.abs
import kotlin.math.pow
import storage.StorageEntity
import valueformat.UnitValueFormatter
import valueformat.ValueFormatter

internal suspend fun historyPageUiStateStream(
    periodMode: Int,
    startMillis: Long,
    endMillis: Long,
    appContext: Context,
    formatter: ValueFormatter,
    dataStore: CoreDataStore,
    historyDataType: HistoryDataType,
    selectedTime: Long?,
    dataPoints: List<StorageEntity>
): HistoryPageUiState {

    // The three units are read once, before the loop, and reused for every point.
    val pressureUnit = dataStore.getPressureUnit()
    val measurementUnit = dataStore.getMeasurementUnit()
    val temperatureUnit = dataStore.getTemperatureUnit()
    // Period mode 0 is the current week
    val isThisWeek = periodMode == 0

    val startDate = Date(startMillis)
    val endDate = Date(endMillis)

    // Any period other than mode 0 gets a range title, formatting the start and end dates through
    // the formatter cast to UnitValueFormatter.
    val chartTitle = if (isThisWeek) appContext.getString(R.string.this_week) else
        "${(formatter as UnitValueFormatter).formatDate(startDate.time)} - ${
            formatter.formatDate(endDate.time)
        }"

    // mapNotNull keeps the input order, and returning null from a branch drops only that entity
    // from the points list. A point is marked selected when selectedTime equals the entity id.
    val historyPoints = dataPoints.mapNotNull { entity ->

        val isSelectedPoint = selectedTime == entity.id

        val currentValue = entity.value
        val currentAltitude = entity.altitude
        val currentTemperature = entity.temperature

        val point = when(historyDataType) {
            HistoryDataType.PRESSURE, HistoryDataType.MSL_PRESSURE -> {

                // Plain pressure is shown as stored, while MSL pressure is reduced to sea level
                // and so needs both altitude and temperature.
                val updatedMslPressure = if (historyDataType == HistoryDataType.PRESSURE) {
                    currentValue
                } else {

                    if (currentAltitude == null || currentTemperature == null)
                        return@mapNotNull null

                    // Pressure adjusted by altitude and temperature with the standard lapse rate
                    val temperatureLapseRate = 0.0065
                    // Example: 15 degrees, 100 m and a stored 1000 give a kelvin value of 288.8
                    // and a base of 1 - 0.65/288.8, about 0.99775, so the result is 0.99775^-5.257
                    // × 1000, about 1011.9.
                    val kelvinAtSeaLevel = currentTemperature + 273.15 + temperatureLapseRate * currentAltitude
                    val baseRaisedTo = 1 - (temperatureLapseRate * currentAltitude / kelvinAtSeaLevel)
                    val seaSeaLevelPressure = (baseRaisedTo.pow(-5.257) * currentValue).toFloat()
                    seaSeaLevelPressure
                }

                val pressureValue = d_2.m(formatter, appContext, pressureUnit, updatedMslPressure)

                pressureValue
            }

            HistoryDataType.TEMPERATURE -> {

                if (currentTemperature == null) return@mapNotNull null

                val temperatureValue = d_2.n(formatter, appContext, currentTemperature, temperatureUnit, false, 24)

                temperatureValue
            }

            HistoryDataType.ALTITUDE -> {

                if (currentAltitude == null) return@mapNotNull null

                val altitudeValue = formatter.formatValue(
                    context = appContext,
                    unit = measurementUnit,
                    value = currentAltitude
                )

                altitudeValue
            }
        }

        // The timestamp uses the default locale's medium date and time style. When the entity has
        // no label, its coordinates are written out as text instead.
        HistoryPoint(
            id = entity.id,
            date = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM,
                DateFormat.MEDIUM
            ).format(Date(entity.date.time)),

            historyChartValueFormatted = point,

            latitude = entity.latitude,
            longitude = entity.longitude,
            location = entity.label ?: run {
                // Degrees, minutes and seconds with hemisphere letter
                val secondsPerDegree = 3600.0
                // Degrees come from integer division of the truncated seconds, so they round
                // toward zero. For example, latitude -33.5 gives -120600 seconds, -33 degrees and
                // a remainder of 1800, which is 30 minutes and 0 seconds.
                val latitudeSeconds = entity.latitude * secondsPerDegree
                val latitudeDegrees = latitudeSeconds.toInt() / 3600
                val latitudeRemainder = abs(latitudeSeconds % secondsPerDegree)
                val latitudeMinutes = latitudeRemainder.toInt() / 60
                val latitudeRestSeconds = latitudeRemainder % 60.0
                // The hemisphere letter comes from the signed seconds, not the degrees, so a
                // latitude of -0.5, whose degree part is 0, still reads S. The degrees are then
                // printed without a sign.
                val latitudeText = String.format(
                    "%s %d\u00b0%d'%.2f\"",
                    if (latitudeSeconds >= 0) "N" else "S",
                    abs(latitudeDegrees),
                    latitudeMinutes,
                    latitudeRestSeconds
                )

                // Longitude goes through the same steps, using E and W.
                val longitudeSeconds = entity.longitude * secondsPerDegree
                val longitudeDegrees = longitudeSeconds.toInt() / 3600
                val longitudeRemainder = abs(longitudeSeconds % secondsPerDegree)
                val longitudeMinutes = longitudeRemainder.toInt() / 60
                val longitudeRestSeconds = longitudeRemainder % 60.0
                val longitudeText = String.format(
                    "%s %d\u00b0%d'%.2f\"",
                    if (longitudeSeconds >= 0) "E" else "W",
                    abs(longitudeDegrees),
                    longitudeMinutes,
                    longitudeRestSeconds
                )

                "$latitudeText $longitudeText"
            },
            isSelected = isSelectedPoint
        )
    }

    val chartValues = dataPoints.map { it.value }
    val mslChartValues = dataPoints.map { it.toChartEntry(HistoryDataType.MSL_PRESSURE) }.map { it.value }
    println("======== data to chart entries $chartValues || $mslChartValues")

    // Entries use the same data type as the points but come from every entity, so when entities
    // are dropped the points list is shorter than the entries list.
    return HistoryPageUiState(
        historyChart = HistoryChart(
            title = chartTitle,
            startTime = startDate.time,
            endTime = endDate.time,
            points = historyPoints,
            entries = dataPoints.map { it.toChartEntry(historyDataType) },
            isHistoryAvailable = !isTestRun() && !isThisWeek
        )
    )
}

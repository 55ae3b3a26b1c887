/*
 * Adapts each upstream value into a different downstream value, choosing the conversion by a fixed
 * integer kind given at construction. emit casts the incoming value to the type that kind expects
 * and forwards the result to the wrapped collector, or forwards nothing when the case filters the
 * value out. Kind 1 instead collects a whole inner flow straight into the same downstream
 * collector. A value of the wrong type for the chosen kind fails with a ClassCastException at the
 * cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.barometer.flow

import app.barometer.data.PressureSensor
import app.reading.SensorReading
import app.reading.AltitudeSource
import kotlinx.coroutines.flow.ThrowingCollector as ClosedFlowSignal
import app.flow6.Flow
import app.flow6.Flow2
import app.mapping.mapToArrayList
import app.forecast.ForecastItem
import app.settings3.AppSettings
import app.barometer.data.FilterableValue
import com.quanoria.android.barometer.roomstorage.model.CurrentDataForecastItemJSON
import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData
import com.google.android.gms.internal.measurement.a2_2
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson as JsonConverter

// Collector that transforms each value according to [kind] before passing it downstream.
class MappingCollector(val downstream: Flow2, val kind: Int) : Flow2 {

    /**
     * Kinds 0 and 2 each forward a single property of the value, and kinds 3 and 5 take the same
     * path.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit((value as AppSettings).wasSpeedUnitMigration)
            1 -> collectFrom(value as Flow)
            2 -> downstream.emit((value as PressureSensor).pressure)
            3 -> downstream.emit(a2_2.D(value as List<*>))
            4 -> {
                val list = value as List<*>
                println("===== WIDGET repo getCurrentFlow got hehe " + (list.firstOrNull() != null))
                // Only the first stored row is converted; an empty list gives null, so nothing is
                // emitted for it.
                val current = (list.firstOrNull() as RoomCurrentBarometricData?)?.let { stored ->
                    println("===== WIDGET repo getCurrentFlow got hehe WTF?????")
                    app.model.CurrentBarometricData(
                        date = java.util.Date(stored.time),
                        pressureAtSeaLevel = stored.pressureAtSeaLevel,
                        pressureAtGroundLevel = stored.pressureAtGroundLevel,
                        address = stored.address,
                        latitude = stored.latitude,
                        longitude = stored.longitude,
                        elevation = stored.elevation,
                        temperature = stored.temperature,
                        cloudiness = stored.cloudiness,
                        conditionsResId = stored.conditionsResId,
                        pressureForecast = if (stored.forecastJSON.isNotEmpty()) {
                            // The anonymous TypeToken subclass keeps the generic element type that
                            // erasure would otherwise lose, so Gson builds
                            // CurrentDataForecastItemJSON objects rather than maps.
                            val type = object : com.google.gson.reflect.TypeToken<MutableList<com.quanoria.android.barometer.roomstorage.model.CurrentDataForecastItemJSON>>() {}.type
                            println("===== WIDGET repo start map ${type}")
                            // Gson returns null for the JSON text null, and orEmpty turns that
                            // into an empty forecast.
                            val adapted = JsonConverter().fromJson(stored.forecastJSON, TypeToken.get(type)) as List<CurrentDataForecastItemJSON>?
                            adapted.orEmpty().map { app.model.CurrentForecastItem(it.msl, it.ground, it.timestamp) }
                                .also { println("===== WIDGET repo end map ${it.size}") }
                        } else {
                            println("===== WIDGET repo getCurrentFlow got hehe WTF????? 22")
                            listOf()
                        }
                    )
                }
                if (current != null) downstream.emit(current)
            }
            5 -> downstream.emit(a2_2.D(value as List<*>))
            6 -> downstream.emit(mapToArrayList(value as List<*>))
            // Emits a pair only when both coordinates are present; a null item or a missing
            // coordinate emits null rather than skipping the value.
            7 -> downstream.emit((value as ForecastItem?)?.let { item ->
                item.latitude?.let { latitude -> item.longitude?.let { longitude -> Pair(latitude, longitude) } }
            })
            8 -> {
                // Readings from any other altitude source are dropped without emitting.
                val reading = value as SensorReading
                if (reading.sensorType == AltitudeSource.AVERAGE) downstream.emit(value)
            }
            else -> if (value is FilterableValue) downstream.emit(value)
        }
    }

    suspend fun collectFrom(flow: Flow) {
        // When downstream is a ThrowingCollector, its stored exception is rethrown and the inner
        // flow is never collected.
        return if (downstream is ClosedFlowSignal) throw downstream.e else flow.collect(downstream)
    }
}

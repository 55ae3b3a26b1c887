/*
 * Turns each incoming value into a result according to a mode fixed at construction, forwards the
 * result downstream, and drops values that produce nothing. Each branch casts the value to the
 * type it expects, so a value of another type throws ClassCastException out of emit.
 */
package app.flow3

import app.logging.Logger
import app.model.LocationData as AltitudeInput
import app.reading.SensorReading
import app.barometer.data.PressureSensor as ForecastItem
import app.weather.PressureReading
import app.forecast.SensorSample
import app.forecast.ForecastItem as WeatherSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * FlowCollector przekazujący wyniki dalej, zależnie od trybu:
 * mode=0 → buduje stan z listy odczytów
 * mode=1 → wykonuje request dla lokalizacji i emituje wynik
 * mode=2 → łączy pierwsze miejsce ze stanem i emituje parę
 * pozostałe → pobiera pogodę na Dispatchers.IO i emituje wynik
 */
class WeatherCollector(
    val downstream: FlowCollector<Any?>,
    val repository: LocationProvider,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * CollectLambda uses this constructor, so its values always take the mode-2 path and are
     * paired with a location.
     */
    constructor(repository: LocationProvider, downstream: FlowCollector<Any?>) : this(downstream, repository, 2)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val latestRef = value as List<*>
                // Each input is taken as the first list element of its type. Only the pressure
                // reading is required; without it nothing is emitted.
                val altRef = latestRef.filterIsInstance<AltitudeInput>().firstOrNull()
                val mRef = latestRef.filterIsInstance<SensorSample>().firstOrNull()
                val sRef = latestRef.filterIsInstance<SensorReading>().firstOrNull()
                val pRef = latestRef.filterIsInstance<PressureReading>().firstOrNull() ?: return
                val tRef = latestRef.filterIsInstance<ForecastItem>().firstOrNull()
                // Błąd przy wyszukiwaniu adresu lub budowaniu stanu kończy bez emisji
                val result = try {
                    // An altitude reading that is present but NaN ends the call without emitting,
                    // while a missing reading passes a null altitude to build.
                    if (sRef != null && sRef.altitude.isNaN()) return
                    val addr = if (altRef != null) {
                        repository.address.lookup(altRef.latitude, altRef.longitude)
                    } else {
                        null
                    }
                    // A missing forecast item passes 0 as its pressure.
                    repository.build(pRef.value, sRef?.altitude, mRef, altRef?.latitude, altRef?.longitude, addr, tRef?.pressure ?: 0f)
                } catch (e: Exception) {
                    null
                } ?: return
                downstream.emit(result)
            }
            1 -> {
                val altRef = value as AltitudeInput

                println("============ no wlasnie")
                val result = RetryLocationFetch(repository, altRef.latitude, altRef.longitude).fetch() ?: return
                downstream.emit(result)
            }
            2 -> {
                fetchAndEmit(value as WeatherSnapshot)
            }
            else -> {
                val altRef = value as AltitudeInput
                Logger.log("getWeatherFlow", "start weather")
                val result = try {
                    // The weather fetch runs on the IO dispatcher. An exception or a failed Result
                    // both end the call without emitting.
                    withContext(Dispatchers.IO) { repository.weatherRepository.getWeather(altRef.latitude, altRef.longitude).getOrNull() }
                } catch (e: Exception) {
                    null
                } ?: return
                downstream.emit(result)
            }
        }
    }

    suspend fun fetchAndEmit(tReading: WeatherSnapshot) {
        // Only the first location is taken. If the flow is empty or its first value is null,
        // nothing is emitted.
        val fix = repository.locationRepository.locationFlow.firstOrNull() ?: return
        downstream.emit(fix to tReading)
    }
}

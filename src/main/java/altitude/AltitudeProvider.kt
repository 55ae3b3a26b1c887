/*
 * Turns location fixes, barometer pressure and an optional sea-level pressure into altitude
 * readings and exposes them as one merged flow. Location fixes become GPS readings. Barometer
 * samples are averaged, combined with the latest location and state, and converted to altitude.
 * The sea-level reference is tried in this order: a set mslPressure, a checker entry, cached
 * weather pressure, then standard atmosphere. Each stream writes its newest reading into the
 * shared mutable pressureState, and the averaging step reads that state to publish into
 * averageAltitudeOut. All streams are shared in one supervised scope and run only while something
 * collects them.
 */
package altitude

import android.content.Context
import android.hardware.SensorManager
import app.barometer.PressureMonitor
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2
import app.forecast.SensorSample
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.location.LocationRepository
import app.logging.Logger
import app.altitude.remote.AltitudeSource as NetworkAltitudeSource
import altitude.AltitudeState
import app.camera.CameraResult as MslPressureChecker
import altitude.MslPressureEntry
import altitude.PressureReading
import app.model.LocationData as AltitudeInput
import app.reading.AltitudeSource
import app.reading.SensorReading
import app.weather.WeatherRepository
import app.weather.WeatherFetchCoroutine
import app.flow3.MappedFlow
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * locationSource and barometerSource are read during init, so they must be usable at construction.
 * The dispatcher only sets where the internal scope runs.
 */
class AltitudeProvider(
    private val locationSource: LocationRepository,
    val networkSource: NetworkAltitudeSource,
    private val barometerSource: PressureMonitor,
    val weatherSource: WeatherRepository,
    private val mslPressureChecker: MslPressureChecker,
    private val context: Context,
    dispatcher: CoroutineDispatcher
) {

    /**
     * Set only by averageAltitudeFlow(). calculateAndEmitAverage measures against it to allow the
     * unfiltered fallback after 8 seconds.
     */
    private var lastEmitTime = 0L

    /**
     * Mutable record shared by every stream. The GPS and barometer flows write their latest
     * readings here, the averaging step reads it, and computeAltitude reads mslPressure and
     * lastReading from it.
     */
    private val pressureState = AltitudeState(
        null, true, true, true, null, false, false, false,
        null, null, null, null, null, null, null, null
    )

    var pressureReading = PressureReading(0.0f)
    private val avgDuration = TimeUnit.MINUTES.toMillis(30L)

    /**
     * Seeds the average output with a zero-altitude, not-accurate AVERAGE reading, which the
     * StateFlow hands to each new collector before any real average exists.
     */
    private val averageAltitudeOut = MutableStateFlow(
        SensorReading(
            altitude = 0.0f,
            isAccurate = false,
            hasValue = true,
            filtered = true,
            fromBarometer = true,
            sensorType = AltitudeSource.AVERAGE,
            time = Date()
        )
    )
    /**
     * Carries snapshots of pressureState. Each emission re-triggers the barometer combine and
     * passes through the merges of the two location-based flows.
     */
    private val pressureStateOut = MutableStateFlow(
        AltitudeState(
            null, true, true, true, null, false, false, false,
            null, null, null, null, null, null, null, null
        )
    )

    /**
     * Location-driven stream. Its side effect records accurate GPS readings and recomputes the
     * average, and its own values are GPS readings or null.
     */
    private val averageAltitudeFlow: SharedFlow<SensorReading?>

    /**
     * Stream whose side effect caches, in pressureState.cachedReading, each non-null GPS reading
     * built from an emitted state's input.
     */
    private val gpsAltitudeFlow: SharedFlow<SensorReading?>

    /**
     * Barometer altitude, or a single null when the device has no barometer. Each non-null value
     * is stored and triggers a new average.
     */
    val barometerAltitudeFlow: SharedFlow<SensorReading?>

    init {
        // SupervisorJob keeps one failing shared flow from cancelling the others, and the handler
        // only prints uncaught errors.
        val scope = CoroutineScope(
            dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        )

        // Generic casts are erased, so a wrong element type would surface only where an element is
        // used as AltitudeInput.
        @Suppress("UNCHECKED_CAST") val locationFlow = locationSource.locationFlow as Flow<AltitudeInput>

        // States emitted by pressureStateOut are not AltitudeInput, so they map to null here.
        averageAltitudeFlow = merge(locationFlow, pressureStateOut)
            .map { value -> (value as? AltitudeInput)?.let { gpsAltitude(this@AltitudeProvider, it) } }
            .onStart { emit(null) }
            .onEach { reading ->
                if (reading != null && reading.isAccurate) {
                    pressureState.lastReading = reading
                }
                // Runs for every element, including the leading null and mapped-away states, so
                // each location or state change republishes the average.
                calculateAndEmitAverage()
            }
            .shareIn(scope, SharingStarted.WhileSubscribed())

        // Location values are not AltitudeState and map to null here, so only state emissions
        // carrying an input produce GPS readings.
        gpsAltitudeFlow = merge(locationFlow, pressureStateOut)
            .map { value -> (value as? AltitudeState)?.input }
            .map { input -> input?.let { gpsAltitude(this@AltitudeProvider, it) } }
            .onCompletion { }
            .onStart { emit(null) }
            .onEach { reading ->
                if (reading != null) {
                    pressureState.cachedReading = reading
                }
            }
            .shareIn(scope, SharingStarted.WhileSubscribed())

        // Example: samples of 1000 then 1002 hPa with no change in a_2.m() emit 1000 then 1001.
        val pressureSamples = barometerSource.readings.averagePressure()

        // Without a barometer the flow emits one null and ends, and that null is later dropped by
        // filterNotNull.
        barometerAltitudeFlow = if (!barometerSource.hasBarometer) {
            flow<SensorReading?> { emit(null) }
                .shareIn(scope, SharingStarted.WhileSubscribed())
        } else {
            // combine waits until each of the three flows has emitted once. pressureStateOut
            // starts with a value, so the first altitude needs one averaged pressure and one
            // location. The state value itself is ignored because computeAltitude reads
            // pressureState directly; its emissions only force a recompute.
            combine<Float, AltitudeInput, AltitudeState, SensorReading?>(
                pressureSamples,
                locationFlow,
                pressureStateOut
            ) { pressure, location, _ ->
                computeAltitude(this@AltitudeProvider, pressure, location)
            }
                .onStart { emit(null) }
                .onEach { reading ->
                    if (reading != null) {
                        pressureState.barometerReading = reading
                        calculateAndEmitAverage()
                    }
                }
                .shareIn(scope, SharingStarted.WhileSubscribed())
        }
    }

    /**
     * The field is written before the emit because computeAltitude reads provider.pressureState,
     * not the emitted copy. The emit then makes the barometer combine recompute with the new
     * value. Passing null returns computation to the weather path.
     */
    suspend fun updateMslPressure(mslPressure: Float?) {
        pressureState.mslPressure = mslPressure
        pressureStateOut.emit(pressureState.copy(mslPressure = mslPressure))
    }

    companion object {

        /**
         * When the filtered average is null, the unfiltered average is published only once 8
         * seconds have passed since averageAltitudeFlow() was last called. Before that nothing is
         * emitted, and averageAltitudeOut keeps its previous value.
         */
        private suspend fun AltitudeProvider.calculateAndEmitAverage() {
            val state = pressureState

            val avg: SensorReading? = state.averageReading(hasFilter = true)

            println("=================== calculateAndEmitAveragoeeee $avg")

            if (avg != null) {
                averageAltitudeOut.emit(avg)
            } else if (System.currentTimeMillis() - lastEmitTime >= 8000L) {
                // emit from unfilterd reading
                val unfilter = state.averageReading(hasFilter = false)
                if (unfilter != null) {
                    averageAltitudeOut.emit(unfilter)
                }
            }
        }


        /**
         * Wraps the fix's gpsAltitude as an unfiltered GPS reading stamped with the current time,
         * copying the fix's accuracy flag.
         */
        private fun gpsAltitude(provider: AltitudeProvider, state: AltitudeInput): SensorReading {
            val altitude = state.gpsAltitude
            Logger.log(
                "2@2@345345 get gps altitude HaaaaaaaasALT",
                altitude.toString()
            )
            val altitudeFloat = altitude.toFloat()
            Logger.log(
                "2@2@345345 get gps altitude HaaaaaaaasMSL isAccurate",
                altitudeFloat.toString()
            )

            return SensorReading(
                altitude = altitudeFloat,
                isAccurate = state.isAccurate,
                hasValue = true,
                filtered = false,
                fromBarometer = false,
                sensorType = AltitudeSource.GPS,
                time = java.util.Date()
            )
        }

        /**
         * Converts one averaged pressure in hPa to metres. When mslPressure is set it takes
         * precedence, and the reading is marked not accurate because isAccurate stays false on
         * that path. Otherwise accuracy comes from having a checker entry or valid cached weather.
         */
        private fun computeAltitude(
            provider: AltitudeProvider,
            pressure: Float,
            state: AltitudeInput
        ): SensorReading {
            val pressureData = provider.pressureState

            var zeroValue = 0

            var isAccurate = false

            // Example for getAltitude: a sea-level pressure of 1013.25 hPa and a measured 900 hPa
            // give 44330 × (1 − (900/1013.25)^(1/5.255)) ≈ 989 m.
            val calculatedAltitude = pressureData.mslPressure
                ?.let { msl ->
                    SensorManager.getAltitude(msl, pressure)
                }
                ?: run {

                    val lat = state.latitude

                    val lon = state.longitude

                    // Get cached weather and validate; request fresh weather when it is missing or stale
                    val weatherSource = provider.weatherSource
                    val cached = weatherSource.cachedWeather
                    // There are three cases. A valid cache gives (cached, true). A stale cache
                    // starts a fetch unless one is pending and still gives (cached, false). No
                    // cache starts a fetch and gives null, which leads to the standard-atmosphere
                    // branch.
                    val weatherData: Pair<SensorSample?, Boolean>? = if (cached != null) {
                        if (with(weatherSource) { cached.isCacheValid(lat, lon) }) {
                            Pair(cached, true)
                        } else {
                            // pendingRequest is set before launching, so samples arriving while it
                            // stays set do not start another fetch.
                            if (!weatherSource.pendingRequest) {
                                weatherSource.pendingRequest = true
                                weatherSource.scope.launch { WeatherFetchCoroutine(weatherSource, lat, lon)() }
                            }
                            Pair(cached, false)
                        }
                    } else {
                        if (!weatherSource.pendingRequest) {
                            weatherSource.pendingRequest = true
                            weatherSource.scope.launch { WeatherFetchCoroutine(weatherSource, lat, lon)() }
                        }
                        null
                    }

                    if (weatherData != null) {
                        val (cachedWeather, isWeatherValid) = weatherData

                        val now = Date()

                        // The reference altitude is the last accurate GPS reading, used only if it
                        // is at most 4 seconds older than now.
                        val locationAltFilterd =
                            pressureData.lastReading?.takeIf { it.isAccurate }?.let {
                                val timeDiff = now.time - it.time.time
                                if (timeDiff <= TimeUnit.SECONDS.toMillis(4L)) {
                                    it.altitude
                                } else {
                                    null
                                }
                            }

                        val avgTemp = cachedWeather?.temperature

                        // The checker's stored entry is used when present. Otherwise one is built
                        // from the fresh GPS altitude and cached temperature, and the checker is
                        // read again, so the result stays null when either input was missing.
                        val checkerEntry = run {

                            var mslPressureFromChecker = provider.mslPressureChecker.entry

                            if (mslPressureFromChecker == null) {
                                if (locationAltFilterd != null && avgTemp != null) {
                                    println("==================== mslPressureFromChecker check2 $locationAltFilterd $avgTemp")

                                    // Example: 1000 hPa at 100 m and 15 °C gives (1 −
                                    // 0.65/288.8)^−5.257 × 1000 ≈ 1011.9 hPa.
                                    val currentPressureHPa = pressure.toDouble()
                                    val alt = locationAltFilterd.toDouble()

                                    println("==================== mslPressureFromChecker average $currentPressureHPa $alt")

                                    // Reduce the measured pressure to sea level using the known altitude and temperature
                                    val seaLevelPressureHPa =
                                        (1 - (alt * 0.0065) / ((avgTemp + 273.15) + alt * 0.0065)).pow(-5.257) * currentPressureHPa

                                    val mslEntry = MslPressureEntry().apply {
                                        this.pressure = seaLevelPressureHPa.toFloat()
                                        this.timestamp = now
                                    }
                                    // Stored in the checker, so while it holds an entry, later
                                    // calls reuse this sea-level pressure instead of recomputing
                                    // it.
                                    provider.mslPressureChecker.entry = mslEntry
                                }
                                mslPressureFromChecker = provider.mslPressureChecker.entry
                            }
                            mslPressureFromChecker
                        }

                        // Stale weather still counts as accurate when a checker entry exists.
                        isAccurate = checkerEntry != null || isWeatherValid

                        // A value of 1 marks that a checker entry was used.
                        zeroValue = if (checkerEntry != null) 1 else 0

                        val mslPressureFromChecker = checkerEntry?.pressure

                        println("==================== mslPressureFromChecker ${mslPressureFromChecker}")

                        if (checkerEntry != null) {
                            // Example: a checker pressure of 1013.25 hPa, a measured 1000 hPa and
                            // 15 °C give 288.15 × (1.01325^0.19022 − 1) / 0.0065 ≈ 111 m.
                            val currentPressureHPa = pressure
                            val mslPressureInHpa = checkerEntry.pressure.toDouble()

                            val tempKelvin = avgTemp!! + 273.15

                            // Compute (T + 273.15) * ((P0 / P)^(1 / 5.257) - 1) / 0.0065
                            val ratio = mslPressureInHpa / currentPressureHPa
                            val exponent = 0.19022256039566293 // = 1 / 5.257
                            val powered = Math.pow(ratio, exponent)

                            (tempKelvin * (powered - 1.0) / 0.0065).toFloat()
                        } else {
                            // Without a checker entry, the cached weather pressure is the
                            // sea-level reference, or standard atmosphere (1013.25 hPa) when none
                            // is available.
                            SensorManager.getAltitude(
                                cachedWeather?.pressure ?: SensorManager.PRESSURE_STANDARD_ATMOSPHERE,
                                pressure
                            )
                        }

                    } else {
                        // With no cached weather at all, standard atmosphere is the reference and
                        // isAccurate stays false.
                        SensorManager.getAltitude(
                            SensorManager.PRESSURE_STANDARD_ATMOSPHERE,
                            pressure
                        )
                    }
                }

            // zeroValue is nonzero only when a checker entry was used, which also made isAccurate
            // true.
            if (zeroValue != 0) {
                return SensorReading(
                    altitude = calculatedAltitude,
                    isAccurate = true,
                    hasValue = true,
                    filtered = false,
                    fromBarometer = true,
                    sensorType = AltitudeSource.BAROMETER,
                    time = java.util.Date()
                )
            }

            return SensorReading(
                altitude = calculatedAltitude,
                isAccurate = isAccurate,
                hasValue = true,
                filtered = false,
                fromBarometer = true,
                sensorType = AltitudeSource.BAROMETER,
                time = java.util.Date()
            )
        }
    }

    /** The network elevation of a point, null after ten failed lookups. */
    suspend fun fetchAltitude(latitude: Double, longitude: Double): Float? = NetworkAltitudeFetcher(this, latitude, longitude)

    /**
     * Each call builds a new merged flow. Collecting it subscribes to the three shared flows,
     * which starts their upstreams and their writes to pressureState.
     */
    @Suppress("UNCHECKED_CAST")
    fun averageAltitudeFlow(): Flow<SensorReading> {
        // Stamped when this method is called, not when collection begins, which starts the
        // 8-second clock for the unfiltered fallback.
        lastEmitTime = System.currentTimeMillis()
        println("======================== getAverageAltitudeFlow onStart ${lastEmitTime}")
        // filterNotNull removes the leading nulls added by onStart and the null mappings above.
        // The GPS and barometer flows are merged so that their readings reach the average; MappedFlow
        // case 0 passes on the average readings alone.
        return MappedFlow(merge(
            averageAltitudeFlow,
            gpsAltitudeFlow,
            barometerAltitudeFlow,
            averageAltitudeOut
        ).filterNotNull(), 0) as Flow<SensorReading>
    }
}

// Averages the raw pressure samples collected within the same time window.
private fun Flow<Float>.averagePressure(): Flow<Float> = flow {
    // Emits the mean of every sample since a_2.m() last returned a different value. When that
    // value changes the list restarts, so the first sample after a change is emitted as is.
    var windowStart = a_2.m()
    var samples = ArrayList<Float>()
    collect { value ->
        val now = a_2.m()
        if (now != windowStart) {
            windowStart = now
            samples = ArrayList()
        }
        samples.add(value)
        emit(samples.average().toFloat())
    }
}

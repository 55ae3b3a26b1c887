/*
 * Merges barometer, GPS and network altitude readings into one averaged altitude. Each source flow
 * turns its input into AltitudeReading values and, in onEach, writes usable readings into the
 * shared AltitudeState and recomputes lastAverage. Unavailable readings clear their field, which
 * drops that source from the average. A loop that runs once per second publishes state.derived
 * through a StateFlow. lastAverage is first set only while at least one source flow is being
 * collected.
 */
package com.quanoria.android.apps.corealtitude

import altitudereading.AltitudeReading
import altitudesource.NetworkAltitudeSource
import altitudestate.AltitudeState
import android.location.Location
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import readingfactory.loading
import readingfactory.stale
import readingfactory.unavailable

class AltitudeRepositoryImpl(
    private val barometerSensor: BarometerSensorSource,
    private val gpsSource: GpsAltitudeSource,
    private val networkSource: NetworkAltitudeSource,
) : AltitudeRepository {

    /**
     * Mutable state shared by the three source flows and the averaging loop. Whichever coroutines
     * collect them read and write it, with no locking here.
     */
    private val state = AltitudeState()

    // -----------------
    // Reactive sources
    // -----------------

    val _barometerAltitudeFlow: Flow<AltitudeReading> =
        combine(
            barometerSensor.flow,
            gpsSource.locationFlow().mapNotNull {
                // Null locations and fixes without altitude are dropped. combine therefore emits
                // no barometer reading until a location with altitude has arrived.
                location -> location?.takeIf { loc -> loc.hasAltitude() }
            },
            flowOf(state)
        ) { bAltitude, location, current ->
            if (current.stale) {
                // A stale state turns every combination into an unavailable reading, and onEach
                // below treats that as removing the barometer from the average.
                return@combine AltitudeReading.Companion.unavailable(AltitudeType.BAROMETER)
            }
            // A pending fix is used once, because the flag is cleared first. If pending is null,
            // the current sensor value is used instead.
            if (current.hasPendingFix) {
                current.hasPendingFix = false
                val pending = barometerSensor.pending
                if (pending != null) {
                    return@combine calculateBarometer(pending.first, location)
                }
            }
            calculateBarometer(bAltitude, location)
        }.onStart {
            // Collectors see loading while combine still waits for the first value of each source.
            emit(AltitudeReading.Companion.loading(AltitudeType.BAROMETER))
        }.onEmpty {
            // Runs only if the combined flow completes without emitting. Sensor availability and
            // the stale flag choose stale, unavailable or loading.
            if (barometerSensor.isAvailable) {
                if (state.stale)
                    emit(AltitudeReading.Companion.stale(AltitudeType.BAROMETER))
                else
                    emit(AltitudeReading.Companion.unavailable(AltitudeType.BAROMETER))
            } else {
                emit(AltitudeReading.Companion.loading(AltitudeType.BAROMETER))
            }
        }.onEach { reading ->
            if (reading.isAvailable && !reading.isStale) {
                // Only fresh, available readings feed the average. A reading that is available but
                // stale leaves the previous barometer value in place.
                state.barometer = reading
                calculateAndEmitAverage()
            } else if (!reading.isAvailable) {
                state.barometer = null
                calculateAndEmitAverage()
            }
        }

    val _gpsAltitudeFlow: Flow<AltitudeReading> =
        gpsSource.statusFlow.map { status ->
            AltitudeReading.Companion.from(status, AltitudeType.GPS) // ステータスを AltitudeReading に変換
        }.onStart {
            emit(AltitudeReading.Companion.init()) // 初期状態
        }.onEmpty {
            if (state.gpsAvailable) {
                emit(AltitudeReading.Companion.stale(AltitudeType.GPS))
            } else {
                emit(AltitudeReading.Companion.unavailable(AltitudeType.GPS))
            }
        }.onEach { reading ->
            if (reading.isAvailable && !reading.isStale) {
                // A GPS value changes the average only when a network altitude is also present,
                // because GPS serves only to correct the network base.
                state.gps = reading
                calculateAndEmitAverage()
            } else if (!reading.isAvailable) {
                state.gps = null
                calculateAndEmitAverage()
            }
        }

    /**
     * Each distinct location starts a lookup. flatMapLatest cancels the lookup for the previous
     * location, so locations replaced within the 3 s wait never reach the network.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val _networkAltitudeFlow: Flow<AltitudeReading>  =
        gpsSource.locationFlow().mapNotNull { location ->
            AltitudeReading.Companion.fromLocation(location)
        }.distinctUntilChanged { old, new ->
            old.isSameCurrentLocation(new)
        }.flatMapLatest {
            Logger.debug("NetworkAltitude", "loop ${it.latitude} ${it.longitude}")
            flow {
                val latitude = it.latitude
                val longitude = it.longitude
                if (latitude != null && longitude != null) {
                    Logger.debug("NetworkAltitude", "finally entered $latitude ${it.longitude}")
                    kotlinx.coroutines.delay(3000)
                    emit(getNetworkAltitude(latitude, longitude))
                }
            }
        }.catch {
            // Any upstream error is logged and ends the flow, so later locations start no more
            // lookups.
            Logger.debug("NetworkAltitude", "got error")
        }.mapNotNull reading@ { altitude ->
            if (altitude != null) {
                // A successful lookup is cached. A failed one falls back to the cached value, or
                // is dropped when nothing is cached yet.
                state.networkAltitude = altitude
            } else if (state.networkAltitude == null) {
                return@reading null
            }
            // Position fields come from the state, that is, from the last reading stored by
            // onEach, not from the location just looked up.
            AltitudeReading(altitude ?: state.networkAltitude!!,
                isFresh = true,
                isAvailable = true,
                isStale = false,
                type = AltitudeType.NETWORK,
                latitude = state.latitude,
                longitude = state.longitude,
                accuracy = state.accuracy
            )
        }.onStart {
            emit(AltitudeReading.Companion.init())
        }.onEmpty {
            if (state.networkAvailable) {
                emit(AltitudeReading.Companion.stale(AltitudeType.NETWORK))
            } else {
                emit(AltitudeReading.Companion.unavailable(AltitudeType.NETWORK))
            }
        }.onEach { reading ->
            if (!reading.isFresh) {
                // A reading that is not fresh clears the network altitude even when it is marked
                // available.
                state.networkAltitude = null
                calculateAndEmitAverage()
            } else if (reading.isAvailable && !reading.isStale) {
                state.networkAltitude = reading.altitude.toFloat()
                state.latitude = reading.latitude
                state.longitude = reading.longitude
                state.accuracy = reading.accuracy
                calculateAndEmitAverage()
            } else if (!reading.isAvailable) {
                state.networkAltitude = null
                calculateAndEmitAverage()
            }
        }

    // -----------------
    // Combined Average
    // -----------------

    private suspend fun calculateAndEmitAverage() {
        // Example: network 100, GPS 120 and barometer 110 give corrected = 100 + 20 * 0.3 = 106,
        // and an average of (110 + 106) / 2 = 108.
        val base = state.networkAltitude?.toDouble()
        val gps = state.gps?.altitude
        val baro = state.barometer?.altitude?.toDouble()

        val corrected =
            if (base != null && gps != null)
                // The network base moves 30% of the way toward the GPS altitude. Without a network
                // value, GPS is ignored.
                base + (gps - base) * 0.3
            else base

        val values = listOfNotNull(baro, corrected)

        // With no usable source the previous average is kept. This method only updates
        // lastAverage, and the loop in averagedAltitude publishes it.
        if (values.isNotEmpty()) {
            lastAverage = values.average()
            Logger.debug(TAG, "average = $lastAverage (=$values)")
        }
    }

    private var lastAverage: Double? = null
    /**
     * Sends state.derived, not lastAverage, and sends nothing until lastAverage has been set. The
     * loop runs in its own Default scope and stops 60 s after the last subscriber leaves.
     */
    private val averagedAltitude: StateFlow<Double?> =
        channelFlow {
            while (!isClosedForSend) {
                delay(1000) // 1s circle in channelFlow

                val average = lastAverage
                if (average != null) {
                    if (state.derived == null) {
                        calculateAndEmitAverage()
                    }
                    val derived = state.derived
                    Logger.debug(TAG, "send last-average = $derived")
                    send(derived)
                }
            }
        }.stateIn(
            scope = CoroutineScope(Dispatchers.Default),
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 60_000 // stop keep the state only a minute
            ),
            initialValue = null
        )

    /**
     * Drops the initial null and any null state.derived, so collectors receive only real averages.
     */
    override fun getAverageAltitudeFlow(): Flow<Double?> =
        averagedAltitude.filter { average -> average != null }

    /**
     * The barometer reading takes its position and accuracy from the GPS fix it was combined with.
     */
    private fun calculateBarometer(
        bAltitude: Float,
        location: Location,
    ): AltitudeReading {
        return AltitudeReading(bAltitude,
            isFresh = true,
            isAvailable = true,
            isStale = false,
            type = AltitudeType.BAROMETER,
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy
        )
    }

    /**
     * Tries up to 10 times, 1 s apart, and returns the first non-null altitude, or null once every
     * attempt has failed.
     */
    suspend fun getNetworkAltitude(
        latitude: Double,
        longitude: Double
    ): Float? {
        // 10回まで1秒間隔でリトライする
        for (i in 0 until 10) {
            val altitude = try {
                // Thrown exceptions and failed results both count as a missing altitude and are
                // retried.
                val result = networkSource.fetch(false, latitude, longitude)
                result.getOrNull()
            } catch (e: Exception) {
                null
            }
            Logger.debug("getNetworkAltitude", "===== $latitude $longitude $altitude")
            if (altitude != null) {
                return altitude
            }
            // The wait also follows the last failed attempt, so a full failure takes about 10 s
            // plus the fetch time.
            delay(1000)
        }
        return null
    }

    companion object {
        const val TAG = "AltitudeRepositoryImpl"
    }
}

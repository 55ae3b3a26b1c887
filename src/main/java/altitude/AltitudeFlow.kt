/*
 * Wraps a downstream flow collector and, depending on mode, turns each emitted value into altitude
 * output for it. Mode 0 builds GPS/barometer readings from the provider's pressure state. Mode 1
 * decides whether a network location needs a new lookup or can reuse the cached altitude, and
 * other modes perform the network lookup. The modes share the provider's pressureState. lastInput,
 * written in the lookup branch after a successful result, is what mode 1 measures movement
 * against, and the one-shot flags locationPending and useLastLocation are cleared on first use.
 * Each input produces at most one emission.
 */
package altitude

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import model.AltitudeInput
import model.AltitudeSource
import model.SensorReading
import pressure.PressureSnapshot
import util.Connectivity

// mode 0 turns locations into GPS/barometer altitudes, mode 1 filters network locations
// by the move threshold, any other mode looks up the altitude of a location over the network
class AltitudeFlow(val collector: FlowCollector<Any?>, val state: AltitudeProvider, val mode: Int): FlowCollector<Any?> {
    /**
     * Input is typed Any? because the modes accept and forward different kinds of values:
     * AltitudeInput, SensorReading or whatever lastLocation() returns.
     */
    override suspend fun emit(input: Any?) {
        when(mode) {
            0 -> {
                Logger.log("2@2@345345 get gps altitude HaaaaaaaasALT", " sdfsdfsdfsdfsdf get " + input)
                val provider = state
                // This local state shadows the constructor property, so from here on state means
                // the provider's pressureState.
                val state = provider.pressureState
                if (!state.barometerAvailable) {
                    // Without a barometer a fixed zero-altitude GPS reading is sent and the input
                    // itself is ignored.
                    collector.emit(SensorReading(0.0f, false, false, false, true, AltitudeSource.GPS, java.util.Date()))
                } else {
                    var delivered = false
                    // a pending request is answered with the last known location first
                    var third: SensorReading? = null
                    if (state.locationPending) {
                        // The flag is cleared before the lookup, so even when lastLocation()
                        // returns null the request is used up and the input below is handled
                        // instead.
                        state.locationPending = false
                        val lastLocation = provider.locationSource.lastLocation()
                        if (lastLocation != null) {
                            delivered = true
                            third = provider.gpsAltitude(lastLocation)
                        }
                    }
                    if (!delivered) {
                        val inputData = input as? AltitudeInput
                        if (inputData != null) {
                            // The snapshot is replaced only on this path; an answer taken from the
                            // last location leaves the previous snapshot in place.
                            state.snapshot = PressureSnapshot(inputData.height, inputData.pressure, inputData.temperature)
                            third = provider.gpsAltitude(inputData)
                        }
                    }
                    // third stays null when the input is not an AltitudeInput and no last location
                    // was used, and then nothing is emitted.
                    if (third != null) {

                        collector.emit(third)
                    }
                }
            }

            1 ->{
                Logger.log("2@2@345345 get NETWORK ALTITUDE", input.toString())
                val provider = state
                val state = provider.pressureState

                // Connectivity is checked before the network setting, so without connectivity the
                // unavailable reading is sent whatever networkEnabled holds.
                if (!Connectivity.isAvailable(provider.context)) {

                    Logger.log("2@2@345345 get NETWORK ALTITUDE4", input.toString())
                    collector.emit(SensorReading(0.0f, false, true, false, false, AltitudeSource.NETWORK, java.util.Date()))
                } else if (!state.networkEnabled) {

                    Logger.log("2@2@345345 get NETWORK ALTITUDE5", input.toString())
                    collector.emit(SensorReading(0.0f, false, false, false, true, AltitudeSource.NETWORK, java.util.Date()))
                } else {

                    var delivered = false
                    var third: Any? = null
                    // One-shot request: the raw last location is forwarded as it is, not wrapped
                    // in a SensorReading.
                    if (state.useLastLocation) {

                        Logger.log("2@2@345345 get NETWORK ALTITUDE6", input.toString())
                        state.useLastLocation = false
                        val lastLocation = provider.locationSource.lastLocation()
                        if (lastLocation != null) {
                            delivered = true
                            third = lastLocation
                        }
                    }
                    if (!delivered) {
                        val inputData = input as? AltitudeInput
                        if (inputData != null) {

                            Logger.log("2@2@345345 get NETWORK ALTITUDE22222", input.toString())
                            val previousInput = state.lastInput
                            if (previousInput != null) {
                                val distances = FloatArray(1)
                                // height and pressure are passed as the latitude and longitude
                                // arguments, matching how the lookup branch stores them as the
                                // reading's coordinates; distanceBetween writes the distance in
                                // metres into distances[0].
                                android.location.Location.distanceBetween(inputData.height, inputData.pressure, previousInput.height, previousInput.pressure, distances)
                                // within the move threshold the cached network altitude is reused
                                if (Cb.l.n0(distances) >= provider.pressureReading.moveTheshold) {
                                    // The AltitudeInput is forwarded unchanged rather than a
                                    // reading being built here.
                                    third = inputData
                                } else {
                                    // The cached reading carries the stored time and coordinates,
                                    // falling back to the current time; with no cached altitude
                                    // nothing is emitted.
                                    val altitude = state.lastAltitude
                                    if (altitude != null) {
                                        third = SensorReading(altitude.toFloat(), true, true, false, true, AltitudeSource.NETWORK, state.lastAltitudeTime ?: java.util.Date(), latitude = state.lastLatitude, longitude = state.lastLongitude)
                                    }
                                }
                            } else {
                                // With no previous input there is nothing to measure movement
                                // against, so the input is forwarded.
                                val inputData = inputData
                                third = inputData
                            }
                        }
                    }
                    if (third != null) {
                        collector.emit(third)
                    }
                }
            }

            else ->{
                Logger.log("2@2@345345 get NETWORK ALTITUDE 2", "2 "+input)
                // A SensorReading is passed through without any lookup.
                val it = input as? SensorReading
                if (it != null) {
                    Logger.log("NetworkAltitude", "got old altitude")
                    collector.emit(it)
                } else {
                    val inputData = input as? AltitudeInput
                    if (inputData != null) {
                    var third: SensorReading? = null
                    try {
                        val im = state.networkSource
                        // When this check on the network source's context fails, the same
                        // unavailable network reading as in mode 1's no-connectivity case is sent.
                        if (!com.facebook.appevents.j_2.x(im.context)) {
                            Logger.log("NetworkAltitude", "==- network not available")
                            third = SensorReading(0.0f, false, true, false, false, AltitudeSource.NETWORK, java.util.Date())
                        } else {
                            val provider = state
                            // The call with false is tried first, and the call with true only if
                            // this one yields null; getOrNull turns a failed result into null.
                            val fast = im.altitudeAt(false, inputData.height, inputData.pressure).getOrNull()

                                if (fast != null) {
                                    // lastInput is set only after a successful lookup, so mode 1
                                    // measures movement from the last location that actually got
                                    // an altitude.
                                    provider.pressureState.lastInput = inputData
                                    third = SensorReading(fast, true, true, false, true, AltitudeSource.NETWORK, java.util.Date(), latitude = inputData.height, longitude = inputData.pressure)
                                }

                            if (third == null) {
                                val slow = im.altitudeAt(true, inputData.height, inputData.pressure).getOrNull()
                                if (slow != null) {
                                    provider.pressureState.lastInput = inputData
                                    third = SensorReading(slow, true, true, false, true, AltitudeSource.NETWORK, java.util.Date(), latitude = inputData.height, longitude = inputData.pressure)
                                }
                            }
                            Logger.log("NetworkAltitude", "==- altitude available")
                        }
                    } catch (e: Exception) {
                        // Any exception from the check or the lookups becomes the unavailable
                        // reading instead of propagating to the flow.
                        Logger.log("NetworkAltitude", "==- got exception altitude not available")
                        third = SensorReading(0.0f, false, true, false, false, AltitudeSource.NETWORK, java.util.Date())
                    }
                    // If both lookups return null, nothing is emitted for this input.
                    if (third != null) {

                        collector.emit(third)
                    }
                }
            }


            }

        }
    }
}

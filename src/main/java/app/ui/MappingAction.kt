/*
 * Turns one input into a callback call according to mode. Most modes treat the input as an Int
 * index into a unit enum and pass that entry to callback. Mode 0 turns an empty String into null.
 * Mode 5 shows a rewarded interstitial whose reward goes through AdCallbackBridge. Mode 6 passes
 * the marker's a() value and returns true. Mode 7 passes the input to a2_2, and unknown modes use
 * 1-based PressureUnit indices.
 */
package app.ui

import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import app.ads2.AdsManager
import app.rewards.AdCallbackBridge
import app.barometer.ui.a2_2
import app.barometer.ui.b2_2

class MappingAction(
    private val callback: (Any?) -> Unit,
    private val mode: Int,
) : ((Any?) -> Any?) {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val value = input as String
                val normalized = if (value.isEmpty()) null else value
                callback(normalized)
            }
            2 -> {
                val value = input as Int
                // An index outside the enum throws ArrayIndexOutOfBoundsException, for example 3
                // when the enum has three entries.
                val mapped = MeasurementUnit.values()[value]
                callback(mapped)
            }
            11 -> {
                val value = input as Int
                val mapped = PressureUnit.values()[value]
                callback(mapped)
            }
            4 -> {
                val value = input as Int
                val mapped = PressureUnit.values()[value]
                callback(mapped)
            }
            3 -> {
                val value = input as Int
                val mapped = PressureUnit.values()[value]
                callback(mapped)
            }
            8 -> {
                val value = input as Int
                val mapped = MeasurementUnit.values()[value]
                callback(mapped)
            }
            5 -> {
                val index = input as Int
                // A null adsConfig throws IllegalArgumentException before anything is shown, and
                // the ad is requested with no activity or observer.
                val ads = AdsManager.adsConfig ?: throw IllegalArgumentException("Required value was null.")
                ads.showRewardedInterstitial(
                    activityForList = null,
                    observer = null,
                    rewardCallback = AdCallbackBridge(callback, index, 0),
                )
            }
            10 -> {
                val value = input as Int
                val mapped = TemperatureUnit.values()[value]
                callback(mapped)
            }
            9 -> {
                val value = input as Int
                // SpeedUnit is read through entries, but the indexing is the same as values() in
                // the other modes.
                val mapped = SpeedUnit.entries[value]
                callback(mapped)
            }
            1 -> {
                val value = input as Int
                val mapped = MeasurementUnit.values()[value]
                callback(mapped)
            }
            6 -> {
                val marker = input as P8.d_2
                val position = marker.a()
                callback(position)
                // Only this branch returns true, while the others return whatever their last call
                // yields.
                true
            }
            7 -> {
                val scope = input as b2_2
                a2_2(scope, callback)
            }
            else -> {
                val index = input as Int
                // Index 0 stands for no selection; the units start at index 1.
                val mapped = if (index == 0) null else PressureUnit.values()[index - 1]
                // For example, index 2 passes PressureUnit.values()[1], and an index past the last
                // unit plus one throws.
                callback(mapped)
            }
        }
    }
}

/*
 * Turns a flow of settings snapshots into a flow of one derived value, acting as the collector
 * between an upstream flow and the real downstream collector. Each emit call casts the incoming
 * value to AppSettings and picks one field according to the fixed selector number. It then turns
 * sentinel or out-of-range raw values into null or an enum default and emits the result
 * downstream. The selector is set once at construction, so one instance always yields the same
 * kind of value, and the caller must pair each selector with a matching type argument T. No state
 * is kept between emissions.
 */
package app.barometer.flow

import kotlinx.coroutines.flow.FlowCollector
import app.model.PressureTrendTime
import app.settings3.AppSettings
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit

/**
 * Maps each emitted [AppSettings] snapshot to the single value chosen by [selector]
 * and forwards it to [downstream].
 */
class UnitMappingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val selector: Int
) : FlowCollector<Any?> {

    /**
     * The casts to T are unchecked because T is erased at runtime, so a selector paired with the
     * wrong T does not fail here. The mismatch surfaces later as a ClassCastException where
     * downstream code uses the value. Each branch also casts value to AppSettings, which throws if
     * upstream emits null or any other type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The selector is compared on every emission; selectors 0 through 28 have explicit
        // branches and every other number reaches the else branch.
        when (selector) {
            // Only exactly 0f becomes null here and in selectors 2 to 5, so a negative reading
            // such as -3f is forwarded unchanged.
            0 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.currentRecordedPressure == 0f) null else
                        settings.currentRecordedPressure) as T
                )
            }

            // Only -1L is turned into null; every other id, including 0, is forwarded.
            1 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.currentUserId == -1L) null else settings.currentUserId) as T
                )
            }

            2 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.higherLowerNotificationsLevel == 0f) null else
                        settings.higherLowerNotificationsLevel) as T
                )
            }

            3 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.higherLowerNotificationsPressure == 0f) null else
                        settings.higherLowerNotificationsPressure) as T
                )
            }

            4 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.levelNotificationsBasePressure == 0f) null else
                        settings.levelNotificationsBasePressure) as T
                )
            }

            5 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.levelNotificationsPressure == 0f) null else
                        settings.levelNotificationsPressure) as T
                )
            }

            // Unlike the zero checks above, this uses <= 0f, so both 0f and any negative
            // calibration such as -50f become null.
            6 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.manualBarometerAltitudeCalibration <= 0f) null else
                        settings.manualBarometerAltitudeCalibration) as T
                )
            }

            // getOrNull maps the stored ordinal to an enum entry, and any index outside the
            // entries, such as -1 or one past the last, yields null and falls back to METRIC, so a
            // bad stored value never throws. Selectors 8, 9, 13 and 14 follow the same pattern
            // with their own defaults.
            7 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (MeasurementUnit.values().getOrNull(
                        settings.measurementUnit
                    ) ?: MeasurementUnit.METRIC) as T
                )
            }

            8 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (PressureTrendTime.entries.getOrNull(
                        settings.pressureTrendTime
                    ) ?: PressureTrendTime.TWELVE_HOURS) as T
                )
            }

            9 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (PressureUnit.values().getOrNull(
                        settings.pressureUnit
                    ) ?: PressureUnit.HPA) as T
                )
            }

            // Only the exact value -9999f becomes null; any other altitude, including 0f, is
            // forwarded.
            10 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.savedAltitude == -9999f) null else settings.savedAltitude) as T
                )
            }

            // Null is emitted only when both coordinates are exactly 0.0. A point with one zero
            // coordinate, such as (0.0, 12.5), is still emitted as a pair.
            11 -> {
                val settings = value as AppSettings
                val pair = if (settings.savedLatitude == 0.0 && settings.savedLongitude == 0.0) null
                else Pair(settings.savedLatitude, settings.savedLongitude)

                downstream.emit(
                    (pair) as T
                )
            }

            // Two routes lead to null here: the value -1 itself, and any other out-of-range index
            // such as 99 through getOrNull. Unlike selector 9, there is no default unit.
            12 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.secondPressureUnit == -1) null else PressureUnit.values().getOrNull(
                        settings.secondPressureUnit
                    )) as T
                )
            }

            13 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (SpeedUnit.entries.getOrNull(settings.speedUnit) ?: SpeedUnit.KMH) as T
                )
            }

            14 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (TemperatureUnit.values().getOrNull(
                        settings.temperatureUnit
                    ) ?: TemperatureUnit.CELSIUS) as T
                )
            }

            // Selectors 15, 16, 22 and 24 to 28 forward a stored flag directly, with no sentinel
            // handling.
            15 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (settings.levelNotificationRising) as T
                )
            }

            16 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (settings.widgetUpdateScheduled) as T
                )
            }

            // Selectors 17 to 21, 24 and 25 repeat the logic of selectors 6, 7, 8, 9, 12, 13 and
            // 14 respectively, so either number of a pair yields the same value.
            17 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.manualBarometerAltitudeCalibration <= 0f) null else
                        settings.manualBarometerAltitudeCalibration) as T
                )
            }

            18 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (MeasurementUnit.values().getOrNull(
                        settings.measurementUnit
                    ) ?: MeasurementUnit.METRIC) as T
                )
            }

            19 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (PressureTrendTime.entries.getOrNull(
                        settings.pressureTrendTime
                    ) ?: PressureTrendTime.TWELVE_HOURS) as T
                )
            }

            20 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (PressureUnit.values().getOrNull(
                        settings.pressureUnit
                    ) ?: PressureUnit.HPA) as T
                )
            }

            21 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (if (settings.secondPressureUnit == -1) null else PressureUnit.values().getOrNull(
                        settings.secondPressureUnit
                    )) as T
                )
            }

            22 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (settings.showIntro) as T
                )
            }

            // The stored flag is negated, so true is emitted when wasUpdate4Shown is false.
            23 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (!settings.wasUpdate4Shown) as T
                )
            }

            24 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (SpeedUnit.entries.getOrNull(settings.speedUnit) ?: SpeedUnit.KMH) as T
                )
            }

            25 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (TemperatureUnit.values().getOrNull(
                        settings.temperatureUnit
                    ) ?: TemperatureUnit.CELSIUS) as T
                )
            }

            26 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (settings.wasSavedAltitudeSet) as T
                )
            }

            27 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (settings.wasFirstTimeSettings) as T
                )
            }

            28 -> {
                val settings = value as AppSettings
                downstream.emit(
                    (settings.wasSavedCoordinatesFixed) as T
                )
            }

            else -> {
                // This branch serves selector 29 and above as well as any negative selector, so an
                // unexpected selector emits wasPreciseLocationShown rather than failing.
                val settings = value as AppSettings
                downstream.emit(
                    (settings.wasPreciseLocationShown) as T
                )
            }
        }
    }
}

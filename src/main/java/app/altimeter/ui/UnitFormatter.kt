/*
 * Turns raw readings into display strings: altitude in metres, precipitation in millimetres,
 * pressure in hectopascals, speed in m/s, temperature in °C, wind bearing in degrees, day lists
 * and clock times. Units are converted with fixed factors and labels come from string resources.
 * Several methods use a Context argument, while pressureUnitLabel and formatDaysOfWeek use the
 * constructor's context. Value-only and value-with-label variants repeat the same factors, so a
 * factor changed in one must be changed in the other. Numbers use String.format with the default
 * locale, so the decimal separator follows the device.
 */
package app.altimeter.ui

import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import android.content.Context
import com.telvilor.coreui.R
import java.text.DateFormat
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UnitFormatter(
    val context: Context
) : ValueFormatter {
    /**
     * style is a DateFormat style constant such as DateFormat.SHORT; the date is rendered in the
     * default locale and time zone.
     */
    fun formatDate(style: Int, millis: Long): String {
        return DateFormat.getDateInstance(style).format(Date(millis))
    }

    /**
     * toInt truncates toward zero, e.g. 123.9 m gives "123" and -0.5 m gives "0"; for imperial,
     * 100 m × 3.28084 = 328.084 gives "328".
     */
    fun formatAltitudeValue(
        context: Context,
        amslMeters: Float,
        unit: MeasurementUnit
    ): String {
        return when (unit) {
            MeasurementUnit.METRIC -> {
                "%d".format(amslMeters.toInt())
            }
            MeasurementUnit.IMPERIAL -> {
                "%d".format((amslMeters * 3.28084f).toInt())
            }
        }
    }

    /**
     * Same numbers as formatAltitudeValue followed by a space and the AMSL label, e.g. 100 m
     * imperial gives "328 " plus the imperial label.
     */
    fun formatAltitude(context: Context, amslMeters: Float, unit: MeasurementUnit): String {
        val (number, unitLabel) = when (unit) {
            MeasurementUnit.METRIC -> {
                "%d".format(amslMeters.toInt()) to context.getString(R.string.metric_amsl)
            }
            MeasurementUnit.IMPERIAL -> {
                "%d".format((amslMeters * 3.28084f).toInt()) to context.getString(R.string.imperial_amsl)
            }
        }
        return "$number $unitLabel"
    }

    /**
     * Returns the number and its unit; the unit text is fixed, not a resource. For example, 25.4
     * mm imperial gives about 1.0 in, shown as "1.00" and "in".
     */
    fun formatPrecipitation(mm: Float, unit: MeasurementUnit): Pair<String, String> {
        return when (unit) {
            MeasurementUnit.METRIC -> "%.2f".format(mm) to "mm"
            MeasurementUnit.IMPERIAL -> "%.2f".format((mm * 0.0393700787).toFloat()) to "in"
        }
    }

    /**
     * hPa and mbar are numerically equal, so both pass through unchanged; for 1000 hPa, BAR gives
     * "1.000", KPA "100.00", MMHG "750.00", PSI "14.50" and INHG "29.53".
     */
    fun formatPressureValue(hpa: Float, unit: PressureUnit): String {
        return when (unit) {
            PressureUnit.HPA -> "%.2f".format(hpa)
            PressureUnit.BAR -> "%.3f".format(hpa * 0.001f)
            PressureUnit.MBAR -> "%.2f".format(hpa)
            PressureUnit.KPA -> "%.2f".format(hpa * 0.1f)
            PressureUnit.MMHG -> "%.2f".format(hpa * 0.75f)
            PressureUnit.PSI -> "%.2f".format(hpa * 0.01450377f)
            PressureUnit.INHG -> "%.2f".format(hpa * 0.02952998f)
        }
    }

    /**
     * Reads labels through the constructor's context, not a passed one.
     */
    fun pressureUnitLabel(unit: PressureUnit): String {
        return when (unit) {
            PressureUnit.HPA -> context.getString(R.string.hpa)
            PressureUnit.BAR -> context.getString(R.string.bar)
            PressureUnit.MBAR -> context.getString(R.string.mbar)
            PressureUnit.KPA -> context.getString(R.string.kpa)
            PressureUnit.MMHG -> context.getString(R.string.mmhg)
            PressureUnit.PSI -> context.getString(R.string.psi)
            PressureUnit.INHG -> context.getString(R.string.inhg)
        }
    }

    /**
     * Uses the same factors and precision as formatPressureValue and joins the value and label
     * with a space, e.g. 1000 hPa as INHG gives "29.53 " plus the inHg label.
     */
    fun formatPressure(
        context: Context,
        unit: PressureUnit,
        sourceHpa: Float
    ): String {
        return when (unit) {
            PressureUnit.HPA -> {
                "%.2f %s".format(
                    sourceHpa,
                    context.getString(R.string.hpa)
                )
            }
            PressureUnit.BAR -> {
                "%.3f %s".format(
                    sourceHpa * 0.001f,
                    context.getString(R.string.bar)
                )
            }
            PressureUnit.MBAR -> {
                "%.2f %s".format(
                    sourceHpa,
                    context.getString(R.string.mbar)
                )
            }
            PressureUnit.KPA -> {
                "%.2f %s".format(
                    sourceHpa * 0.1f,
                    context.getString(R.string.kpa)
                )
            }
            PressureUnit.MMHG -> {
                "%.2f %s".format(
                    sourceHpa * 0.75f,
                    context.getString(R.string.mmhg)
                )
            }
            PressureUnit.PSI -> {
                "%.2f %s".format(
                    sourceHpa * 0.01450377f,
                    context.getString(R.string.psi)
                )
            }
            PressureUnit.INHG -> {
                "%.2f %s".format(
                    sourceHpa * 0.02952998f,
                    context.getString(R.string.inhg)
                )
            }
        }
    }

    /**
     * Branches are tested in order, and containsAll ignores repeats. All seven days give the
     * everyday label. Monday to Friday with no weekend day gives workdays, even with repeats.
     * Exactly Saturday and Sunday gives weekend. Anything else, including an empty list (which
     * yields ""), falls to the joined names.
     */
    fun formatDaysOfWeek(daysOfWeek: List<DayOfWeek>): String {
        return when {
            daysOfWeek.containsAll(
                listOf(
                    DayOfWeek.MONDAY,
                    DayOfWeek.TUESDAY,
                    DayOfWeek.WEDNESDAY,
                    DayOfWeek.THURSDAY,
                    DayOfWeek.FRIDAY,
                    DayOfWeek.SATURDAY,
                    DayOfWeek.SUNDAY
                )
            ) -> context.getString(R.string.everyday)

            daysOfWeek.containsAll(
                listOf(
                    DayOfWeek.MONDAY,
                    DayOfWeek.TUESDAY,
                    DayOfWeek.WEDNESDAY,
                    DayOfWeek.THURSDAY,
                    DayOfWeek.FRIDAY
                )
            ) &&
                !daysOfWeek.contains(DayOfWeek.SATURDAY) &&
                !daysOfWeek.contains(DayOfWeek.SUNDAY) -> {
                context.getString(R.string.workdays)
            }

            // The size check sends repeated entries such as [SATURDAY, SUNDAY, SATURDAY] to the
            // else branch.
            daysOfWeek.size == 2 &&
                daysOfWeek.containsAll(
                    listOf(
                        DayOfWeek.SATURDAY,
                        DayOfWeek.SUNDAY
                    )
                ) -> {
                context.getString(R.string.weekend)
            }

            else -> {
                // Each day name is followed by a space, including the last one.
                daysOfWeek
                    .sortedBy { it.value }
                    .map {
                        // Narrow names can repeat, e.g. Tuesday and Thursday are both "T" in
                        // English. Sorting by value puts Monday first, so [FRIDAY, MONDAY] gives
                        // "M F ".
                        it.getDisplayName(
                            TextStyle.NARROW,
                            Locale.getDefault()
                        )
                    }
                    .joinToString(separator = "") { "$it " }
            }
        }
    }

    /**
     * m/s, ft/s and knots keep one decimal, while mph and km/h are truncated to integers. For
     * example, 10 m/s gives "10.0", "32.8", "22" (22.37), "36" and "19.4".
     */
    fun formatSpeed(context: Context, speedMs: Float, unit: SpeedUnit): Pair<String, String> {
        return when (unit) {
            SpeedUnit.MS -> "%.1f".format(speedMs) to context.getString(R.string.unit_ms)
            SpeedUnit.FTS -> "%.1f".format(speedMs * 3.28084f) to context.getString(R.string.unit_fts)
            SpeedUnit.MPH -> "%d".format((speedMs * 2.236936f).toInt()) to context.getString(R.string.mph)
            SpeedUnit.KMH -> "%d".format((speedMs * 3.6f).toInt()) to context.getString(R.string.kmh)
            SpeedUnit.KNOT -> "%.1f".format(speedMs * 1.943844f) to context.getString(R.string.unit_knot)
        }
    }

    /**
     * Truncates toward zero: 21.7 °C gives "21" and 71.06 °F gives "71", and -0.5 °C gives "0".
     */
    fun formatTemperature(context: Context, tempC: Float, unit: TemperatureUnit): Pair<String, String> {
        return when (unit) {
            TemperatureUnit.CELSIUS -> "%d".format(tempC.toInt()) to context.getString(R.string.deg_c)
            TemperatureUnit.FAHRENHEIT -> "%d".format((tempC * 1.8f + 32f).toInt()) to context.getString(R.string.deg_f)
        }
    }

    fun formatTime(hour: Int, minute: Int): String {
        val formatter = DateFormat.getTimeInstance(DateFormat.SHORT)
        // Starts from the current date and time in the default zone and replaces only the hour and
        // minute; the lenient Calendar rolls out-of-range values, e.g. hour 25 becomes 01 on the
        // next day.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }

        return formatter.format(calendar.time)
    }

    /**
     * Sectors are 45° wide, with an inclusive lower bound and an exclusive upper bound. For
     * example, 22.5 gives NE, 67.4 gives NE and 200 gives S. Values matched by no listed sector,
     * such as 350, -10 or NaN, get the north label.
     */
    fun windDirectionLabel(context: Context, degrees: Float): String {
        return when {
            // Never true; angles outside the sectors below fall through to north.
            degrees < 22.5 && degrees >= 337.5 -> context.getString(R.string.wind_dir_n_short)
            degrees >= 22.5  && degrees < 67.5 -> context.getString(R.string.wind_dir_ne_short)
            degrees >= 67.5  && degrees < 112.5 -> context.getString(R.string.wind_dir_e_short)
            degrees >= 112.5 && degrees < 157.5 -> context.getString(R.string.wind_dir_se_short)
            degrees >= 157.5 && degrees < 202.5 -> context.getString(R.string.wind_dir_s_short)
            degrees >= 202.5 && degrees < 247.5 -> context.getString(R.string.wind_dir_sw_short)
            degrees >= 247.5 && degrees < 292.5 -> context.getString(R.string.wind_dir_w_short)
            else -> context.getString(R.string.wind_dir_n_short)
        }
    }
}

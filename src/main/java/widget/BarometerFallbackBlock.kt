/*
 * Maps the latest values of four combined flows into widget or screen models, with stateLabel
 * choosing one of five mappings: widget state with a sea-level pressure chart, two weather-sample
 * summaries, a barometer gauge model and a pressure-trend forecast. Each invoke casts its four
 * arguments, copies them into a fresh instance's four slots and calls compute on that copy.
 * compute casts the slots back and takes its formatter and context from outer, whose expected type
 * also depends on the label. For each label, the slot an argument goes into must match the slot
 * compute reads. Most mappings return null when a required input is missing.
 */
package widget

import app.forecast.SensorSample
import app.forecast.ForecastItem
import app.forecast.ForecastPoint
import app.chart2.ChartEntry
import app.chart2.ChartPoint
import app.chart2.HistoryDataType
import app.di.WeatherViewModel
import app.forecast.ui.TrackerViewModel
import app.gauge.GaugeData
import com.tallelix.coreui.gauge.GaugeType
import app.model.CurrentBarometricData
import app.model.CurrentForecastItem
import com.quanoria.android.barometer.barometer.model.PressureTrend
import app.model.PressureTrendTime
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import app.value.SensorUi
import app.weather.ui.BarometerDataUi
import app.weather.ui.ForecastData
import app.weather.ui.ForecastEntry
import app.weather.ui.PressureForecastUi
import app.weather.ui.WeatherUi
import com.telvilor.coreui.R
import widget.model.HistoryItem
import widget.model.WeatherUiState
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Combine transform for four flows. [stateLabel] selects the mapping and [outer]
 * is the object whose formatter and context the mapping uses.
 */
class BarometerFallbackBlock(
    private val stateLabel: Int,
    @JvmField val outer: Any?
) : suspend (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Argument slots written only on the copy that invoke creates. Their types differ per label:
     * unit holds a MeasurementUnit for label 0 but a PressureTrendTime for label 3.
     */
    private var input: Any? = null
    private var pendingValue: Any? = null
    private var unit: Any? = null
    private var secondUnit: Any? = null

    /**
     * combine calls this with the latest value of each flow. Casting here makes a flow of the
     * wrong type fail with ClassCastException before compute runs. The instance held by combine
     * never has its own slots written, so successive emissions never see each other's values.
     */
    override suspend fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        return when (stateLabel) {
            0 -> {
                val data = p1 as CurrentBarometricData
                val tempUnit = p2 as TemperatureUnit
                val unit2 = p3 as PressureUnit
                val heightUnit = p4 as MeasurementUnit

                // A new block with the same label and outer carries this emission's values,
                // leaving the receiving instance untouched.
                val block = BarometerFallbackBlock(0, outer)
                block.input = data
                block.pendingValue = tempUnit
                block.secondUnit = unit2
                block.unit = heightUnit

                return block.compute()
            }
            1 -> {
                val data = p1 as Pair<*, *>?
                val tempUnit = p2 as TemperatureUnit
                val heightUnit = p3 as MeasurementUnit
                val speedUnit = p4 as SpeedUnit

                val block = BarometerFallbackBlock(1, outer)
                block.input = data
                block.pendingValue = tempUnit
                block.unit = heightUnit
                block.secondUnit = speedUnit

                return block.compute()
            }
            2 -> {
                val forecast = p1 as ForecastItem?
                val pressure = p2 as Float?
                val unit1 = p3 as PressureUnit
                val unit2 = p4 as PressureUnit?

                val block = BarometerFallbackBlock(2, outer)
                block.input = forecast
                block.pendingValue = pressure
                block.secondUnit = unit1
                block.unit = unit2

                return block.compute()
            }
            3 -> {
                val data = p1 as Pair<*, *>?
                val forecast = p2 as ForecastItem?
                val unit1 = p3 as PressureUnit
                val unit2 = p4 as PressureTrendTime

                val block = BarometerFallbackBlock(3, outer)
                block.input = data
                block.pendingValue = forecast
                block.secondUnit = unit1
                block.unit = unit2

                return block.compute()
            }
            else -> {
                val data = p1 as Pair<*, *>?
                val tempUnit = p2 as TemperatureUnit
                val heightUnit = p3 as MeasurementUnit
                val speedUnit = p4 as SpeedUnit

                val block = BarometerFallbackBlock(4, outer)
                block.input = data
                block.pendingValue = tempUnit
                block.unit = heightUnit
                block.secondUnit = speedUnit

                return block.compute()
            }
        }
    }

    /**
     * Must only run on a copy whose slots invoke has filled; otherwise the casts to non-null types
     * throw.
     */
    private fun compute(): Any? {
        val ctx = outer
        return when (stateLabel) {
            0 -> {
                // widget state for WidgetDataStore
                val data = input as CurrentBarometricData
                val tempUnit = pendingValue as TemperatureUnit
                val pressureUnit = secondUnit as PressureUnit
                val measurementUnit = unit as MeasurementUnit

                // For label 0, outer must be the WidgetDataStore that built this block; its
                // display formatter and context do all the formatting.
                val dataStore = ctx as WidgetDataStore
                val formatter = dataStore.display
                val context = dataStore.context

                val forecast = data.pressureForecast as List<CurrentForecastItem>
                val size = forecast.size
                val msg = "==== chart map $size"
                println(msg)

                val temp = data.temperature
                val tempStr = formatter.formatTemperature(context, temp, tempUnit)

                val msl = data.pressureAtSeaLevel
                val pressureStr = A4.h_2.v(formatter, context, pressureUnit, msl)

                val pres = data.pressureAtGroundLevel
                val pressureStr2 = A4.h_2.v(formatter, context, pressureUnit, pres)

                val date = data.date
                val dateTime = date.time
                // Style 2 is DateFormat.MEDIUM for the date and 3 is SHORT for the time, both in
                // the default locale.
                val dateStr = DateFormat.getDateTimeInstance(2, 3).format(Date(dateTime))

                val cloudiness = data.cloudiness
                var cloudLabel: Pair<String, String>? = null
                if (cloudiness != null) {
                    // toInt truncates toward zero, so a cloudiness of 42.7 becomes "42". With no
                    // cloudiness the label stays null.
                    val sval = cloudiness.toInt().toString()
                    cloudLabel = Pair(sval, "%")
                }

                // One chart entry per forecast item, in the forecast's order, each tagged as
                // sea-level pressure history.
                val list = ArrayList<HistoryItem>(forecast.size)
                for (item in forecast) {
                    val dtype = HistoryDataType.MSL_PRESSURE
                    val value = item.msl
                    val itime = item.timestamp
                    // chart x axis is in whole seconds
                    val divTime = itime / 1000

                    // The chart x value is that seconds figure as a Double, while HistoryItem
                    // keeps the untouched millisecond timestamp.
                    val xval = divTime.toDouble()
                    val pt = ChartPoint(xval, value)

                    val entry = ChartEntry(-1L, dtype, value, pt)
                    list.add(HistoryItem(entry, itime))
                }

                // Positional arguments must follow WeatherUiState's constructor order. The
                // formatter and the three units are passed through unchanged.
                val state = WeatherUiState(
                    data.conditionsResId,
                    tempStr,
                    pressureStr,
                    pressureStr2,
                    dateStr,
                    cloudLabel, // Pair<String, String>?
                    list,
                    formatter,
                    pressureUnit,
                    tempUnit,
                    measurementUnit
                )

                state
            }
            1 -> {
                val data = input as Pair<*, *>?
                val tempUnit = pendingValue as TemperatureUnit
                val heightUnit = unit as MeasurementUnit
                val speedUnit = secondUnit as SpeedUnit

                // Only the pair's first element is used. A null pair or a null sample makes the
                // result null.
                if (data != null) {
                    val sample = data.first as SensorSample?
                    if (sample != null) {
                        // For label 1, outer must be a WeatherViewModel.
                        val vm = ctx as WeatherViewModel
                        val alerter = vm.unitFormatter
                        val context = vm.context

                        val temp = sample.temperature
                        val tempStr = alerter.formatTemperature(context, temp, tempUnit)

                        val precip = sample.precipitation ?: -9999f
                        // -9999 marks a missing value
                        val precipStr = if (precip == -9999f) null else alerter.formatPrecipitation(precip, heightUnit)

                        // A missing wind speed or direction falls back to 0 and is still
                        // formatted. Missing humidity, cloud cover and dew point become null
                        // instead.
                        val windSpeed = sample.windSpeed ?: 0f
                        val windSpeedStr = alerter.formatSpeed(context, windSpeed, speedUnit)

                        val windDir = sample.windDirection ?: 0f
                        val windDirStr = alerter.windDirectionLabel(context, windDir)

                        val humid = sample.humidity ?: -9999f
                        val pairHumid = if (humid == -9999f) null else {
                            val humidStr = humid.toInt().toString()
                            Pair(humidStr, "%")
                        }

                        val cloud = sample.cloudArea ?: -9999f
                        val pairCloud = if (cloud == -9999f) null else {
                            val cloudStr = cloud.toInt().toString()
                            Pair(cloudStr, "%")
                        }

                        val dew = sample.dewPoint ?: -9999f
                        val dewStr = if (dew == -9999f) null else alerter.formatTemperature(context, dew, tempUnit)

                        // fogArea is converted with toFloat before the sentinel check, so the same
                        // missing marker applies as for the other fields.
                        val fogVal = sample.fogArea
                        var pairFog: Pair<String, String>? = null
                        if (fogVal != null) {
                            val floatVal = fogVal.toFloat()
                            if (floatVal != -9999f) {
                                val fogStr = floatVal.toInt().toString()
                                pairFog = Pair(fogStr, "%")
                            }
                        }

                        // windDir is passed twice, once as its label and once as the raw angle.
                        val ui = SensorUi(
                            tempStr,
                            sample.symbolResId1Hour,
                            precipStr,
                            windSpeedStr,
                            windDirStr,
                            windDir,
                            pairHumid,
                            pairCloud,
                            dewStr,
                            pairFog
                        )
                        return ui
                    }
                }
                null
            }
            2 -> {
                val forecast = input as ForecastItem?
                val pressure = pendingValue as Float?
                val unit1 = secondUnit as PressureUnit
                val unit2 = unit as PressureUnit?

                if (forecast != null) {
                    // For labels 2 to 4, outer must be a TrackerViewModel. Type 0 selects
                    // sea-level values and any other type selects ground values.
                    val vm = ctx as TrackerViewModel
                    val isAltimeter = (vm.type == 0)
                    val context = vm.context
                    val formatter = vm.eventSink

                    // The raw ground pressure: the alternate (ground) pressure carries the calibration offset.
                    val alternate = forecast.alternatePressure?.minus(pressure ?: 0f)
                    // Sea level (type 0) shows the item's pressure and ground (type 1) its
                    // alternate one. If the chosen value is missing, the result is null.
                    val valScore = if (isAltimeter) {
                        // This return leaves compute entirely, so no BarometerDataUi is built when
                        // the pressure to show is missing.
                        forecast.pressure ?: return null
                    } else {
                        forecast.alternatePressure ?: return null
                    }

                    // Even when sea level is shown, nothing is produced unless the ground
                    // pressure is present.
                    if (alternate != null) {
                        // unit1 formats the main string. The optional unit2 formats a second
                        // string of the same value, or it stays null when no second unit is set.
                        val pressureStr = A4.h_2.v(formatter, context, unit1, valScore)

                        val str2 = if (unit2 != null) {
                            A4.h_2.v(formatter, context, unit2, valScore)
                        } else null

                        val hVal = forecast.address
                        val hStr = hVal?.label()

                        // The calibrated ground pressure, set only while a calibration offset
                        // arrived.
                        val valTrend = if (pressure != null) forecast.alternatePressure else null

                        // The gauge range and scaling follow PressureUnit's declaration order. For
                        // example, valScore 1013 with ordinal 4 gives 759.75 on a 720 to 800
                        // scale, and with ordinal 1 it gives 1.013 on a 0.955 to 1.065 scale.
                        // Reordering the PressureUnit constants would change which branch applies.
                        val gData = when (unit1.ordinal) {
                            0 -> GaugeData(GaugeType.BAROMETER, 955.0f, 1065.0f, false, valScore)
                            1 -> GaugeData(GaugeType.BAROMETER, 0.955f, 1.065f, true, valScore * 0.001f)
                            2 -> GaugeData(GaugeType.BAROMETER, 955.0f, 1065.0f, false, valScore)
                            3 -> GaugeData(GaugeType.BAROMETER, 95.5f, 106.5f, false, valScore * 0.1f)
                            4 -> GaugeData(GaugeType.BAROMETER, 720.0f, 800.0f, false, valScore * 0.75f)
                            5 -> GaugeData(GaugeType.BAROMETER, 13.5f, 15.5f, true, valScore * 0.01450377f)
                            6 -> GaugeData(GaugeType.BAROMETER, 28.0f, 32.0f, true, valScore * 0.02952998f)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // Traced example: alternatePressure 1000 with an offset of 5 gives an
                        // alternate of 995 and a valTrend of 1000. With a null offset it gives
                        // 1000 and null.
                        return BarometerDataUi(
                            pressureStr,
                            str2,
                            alternate,
                            valTrend,
                            gData,
                            hStr
                        )
                    }
                }
                null
            }
            3 -> {
                // Both lists of the pair are scanned together to find the trend point, then
                // charted separately.
                val data = input as Pair<List<ForecastPoint>, List<ForecastPoint>>?
                val forecast = pendingValue as ForecastItem?
                val unit1 = secondUnit as PressureUnit
                val unit2 = unit as PressureTrendTime

                if (data != null && forecast != null) {
                    val displayVal = forecast.pressure
                    // Only forecast.pressure is tested here, so a missing current pressure yields
                    // null in ground mode too.
                    if (displayVal != null) {
                        val vm = ctx as TrackerViewModel
                        val isAltimeter = (vm.type == 0)
                        val context = vm.context
                        val formatter = vm.eventSink
                        val floatVal = displayVal

                        // Combine lists
                        val list1 = data.first
                        // Copying into a mutable list keeps data.first unchanged while the second
                        // list is appended after it.
                        val list = list1.toMutableList()
                        val list2 = data.second
                        list.addAll(list2)

                        val current = Date().time
                        // first point at least the trend period ahead of now
                        var lastPoint: ForecastPoint? = null
                        // Points are scanned in list order, the first list and then the second,
                        // and the first point at least the threshold past now wins, which is not
                        // necessarily the closest one. For example, with the 3-hour period the
                        // threshold is 10,800,000 ms, so past points and nearer points are
                        // skipped. The threshold follows PressureTrendTime's declaration order.
                        for (pt in list) {
                            val diff = pt.time - current
                            val threshold = when (unit2.ordinal) {
                                0 -> TimeUnit.HOURS.toMillis(1)
                                1 -> TimeUnit.HOURS.toMillis(3)
                                2 -> TimeUnit.HOURS.toMillis(6)
                                3 -> TimeUnit.HOURS.toMillis(12)
                                4 -> TimeUnit.HOURS.toMillis(24)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (diff >= threshold) {
                                lastPoint = pt
                                break
                            }
                        }
                        // If no point lies far enough ahead, this yields null.
                        if (lastPoint == null) return null

                        // Compare format %.2f
                        val floatStr = String.format("%.2f", floatVal)
                        val pointVal = lastPoint.value
                        val pointStr = String.format("%.2f", pointVal)

                        // Values that round to the same two-decimal string count as steady; for
                        // example, 1013.204 and 1013.196 both give "1013.20". Otherwise a current
                        // value above the later point's value means falling. Both strings use the
                        // default locale, so they compare alike.
                        val trend = if (floatStr == pointStr) {
                            PressureTrend.STEADY
                        } else if (floatVal > pointVal) {
                            PressureTrend.FALLING
                        } else {
                            PressureTrend.RISING
                        }

                        val timeStr = when (unit2.ordinal) {
                            0 -> context.getString(R.string.pressure_trend_1h)
                            1 -> context.getString(R.string.pressure_trend_3h)
                            2 -> context.getString(R.string.pressure_trend_6h)
                            3 -> context.getString(R.string.pressure_trend_12h)
                            4 -> context.getString(R.string.pressure_trend_24h)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Locale.ROOT makes the lowercasing independent of the device locale.
                        val timeStrLow = timeStr.lowercase(Locale.ROOT)

                        // These lookups map PressureTrend ordinal 0 to the rising strings, 1 to
                        // steady and 2 to falling. Each template takes the lowercased period first
                        // and the formatted pressure second.
                        val resTemplate = when (trend.ordinal) {
                            0 -> context.getString(R.string.in_next_pressure_will_rise_to)
                            1 -> context.getString(R.string.in_next_pressure_will_stay_at)
                            2 -> context.getString(R.string.in_next_pressure_will_drop_to)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // The message shows the found point's value in sea-level mode and its
                        // alternate in ground mode. The trend itself was always decided from
                        // value.
                        val finalStr = if (isAltimeter) {
                            String.format(resTemplate, timeStrLow, formatter.formatPressure(context, unit1, lastPoint.value))
                        } else {
                            String.format(resTemplate, timeStrLow, formatter.formatPressure(context, unit1, lastPoint.alternate))
                        }

                        val trendName = when (trend.ordinal) {
                            0 -> context.getString(R.string.rising)
                            1 -> context.getString(R.string.steady)
                            2 -> context.getString(R.string.falling)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // Map list 2 to ForecastEntry
                        val l2 = data.second
                        val entries = ArrayList<ForecastEntry>(l2.size)
                        // The choice between value and alternate here follows the same type test
                        // as the message. The point times pass through unchanged in milliseconds.
                        for (pt in l2) {
                            // Sea level (type 0) charts value and ground (type 1) alternate, the same
                            // choice as in the message above.
                            val v = if (isAltimeter) pt.value else pt.alternate
                            entries.add(ForecastEntry(pt.time, v))
                        }

                        // Both chart data sets carry the same unit label, taken from unit1.
                        val daysStr = formatter.pressureUnitLabel(unit1)
                        val fData = ForecastData(entries, daysStr)

                        val l1 = data.first
                        val entries1 = ArrayList<ForecastEntry>(l1.size)
                        for (pt in l1) {
                            val v = if (isAltimeter) pt.value else pt.alternate
                            entries1.add(ForecastEntry(pt.time, v))
                        }
                        val daysStr2 = formatter.pressureUnitLabel(unit1)
                        val fData2 = ForecastData(entries1, daysStr2)

                        // The chart built from the second list comes before the one built from the
                        // first list in the result.
                        return PressureForecastUi(trend, trendName, finalStr, fData, fData2)
                    }
                }
                null
            }
            else -> {
                // Same mapping as label 1, but the formatter is TrackerViewModel's eventSink and
                // the result is a WeatherUi.
                val data = input as Pair<*, *>?
                val tempUnit = pendingValue as TemperatureUnit
                val heightUnit = unit as MeasurementUnit
                val speedUnit = secondUnit as SpeedUnit

                if (data != null) {
                    val sample = data.first as SensorSample?
                    if (sample != null) {
                        val vm = ctx as TrackerViewModel
                        val formatter = vm.eventSink
                        val context = vm.context

                        val temp = formatter.formatTemperature(context, sample.temperature, tempUnit)
                        val precip = sample.precipitation ?: -9999f
                        // -9999 marks a missing value
                        val precStr = if (precip == -9999f) null else formatter.formatPrecipitation(precip, heightUnit)

                        val spd = sample.windSpeed ?: 0f
                        val spdStr = formatter.formatSpeed(context, spd, speedUnit)

                        val dir = sample.windDirection ?: 0f
                        val dirStr = formatter.windDirectionLabel(context, dir)

                        val hum = sample.humidity ?: -9999f
                        val humData = if (hum == -9999f) null else {
                            val hs = hum.toInt().toString()
                            Pair(hs, "%")
                        }

                        val cld = sample.cloudArea ?: -9999f
                        val cldData = if (cld == -9999f) null else {
                            val cs = cld.toInt().toString()
                            Pair(cs, "%")
                        }

                        val dp = sample.dewPoint ?: -9999f
                        val dpStr = if (dp == -9999f) null else formatter.formatTemperature(context, dp, tempUnit)

                        val fg = sample.fogArea
                        var fgData: Pair<String, String>? = null
                        if (fg != null) {
                            val fv = fg.toFloat()
                            if (fv != -9999f) {
                                val fs = fv.toInt().toString()
                                fgData = Pair(fs, "%")
                            }
                        }

                        // Arguments follow the same order as the SensorUi built for label 1, with
                        // dir again passed both as a label and as the raw angle.
                        val wui = WeatherUi(
                            temp,
                            sample.symbolResId1Hour,
                            precStr,
                            spdStr,
                            dirStr,
                            dir,
                            humData,
                            cldData,
                            dpStr,
                            fgData
                        )
                        return wui
                    }
                }
                null
            }
        }
    }
}

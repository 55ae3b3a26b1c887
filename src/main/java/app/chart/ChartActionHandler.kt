/*
 * Works as a one-argument callback with two behaviours chosen by kind. Kind 0 takes the argument
 * as a LineChart, fills it with one white data set built from list, optionally highlights the
 * entry recorded at selectedTimestamp, and installs a HistoryAxisFormatter on the left axis. Any
 * other kind takes the argument as a SettingsItemType and runs the callback or view model action
 * stored for it. The untyped constructor slots are reinterpreted per branch, so callers must fill
 * them with exactly the types that branch casts to, or a ClassCastException is thrown.
 */
package app.chart

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads.controller.PrivacyOptionsLauncher
import app.ads2.AdsManager
import app.altimeter.ui.DisplayUnit
import app.chart2.ChartEntry
import app.chart2.HistoryChartData
import app.navigation.RouteLauncher
import app.navigation.ScreenOpener
import app.registry.AppRegistry
import app.settings4.MainViewModel
import app.settings4.WearMessageSender
import ui.notifications.SettingsItemType
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import com.facebook.appevents.j_2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * In the chart branch the slots hold the entries, a nullable Long timestamp, chart data, display
 * unit, pressure and temperature units and a MeasurementUnit. In the settings branch the same
 * slots hold a ScreenOpener, four RouteLaunchers, a function for WHATS_NEW and the MainViewModel.
 */
class ChartActionHandler(
    private val list: Any?,
    private val selectedTimestamp: Any?,
    private val chartData: Any?,
    private val display: Any?,
    private val pressureUnit: Any?,
    private val temperatureUnit: Any?,
    private val viewModel: Any?,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val chart = it as LineChart
                // Unchecked cast: a list holding other element types only fails later, when an
                // element is read as ChartEntry.
                val list = list as ArrayList<ChartEntry>
                val entries = ArrayList<Entry>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val e = list[i]
                    // The x value is divided by 1000 and narrowed to Float, for example point.x
                    // 90000 becomes 90.0f.
                    val duration = (e.point.x / 1000.0).toFloat()
                    // The ChartEntry timestamp is stored as the entry's data object so the
                    // selected-timestamp search below can match on it.
                    entries.add(Entry(duration, e.point.y.toFloat(), e.timestamp))
                }
                Collections.sort(entries, C1.h_2(3))
                val eS = LineDataSet(entries).apply {
                    e = true
                    t = Color.WHITE
                    d = 1
                    if (a == null) a = ArrayList()
                    a.clear()
                    a.add(Color.WHITE)
                    z = Utils.c(1.5f)
                    w = Utils.c(1.5f)
                    I = true
                    j = false
                    y = 40
                    J = false
                    if (C == null) C = ArrayList()
                    C.clear()
                    C.add(Color.WHITE)
                    E = Utils.c(4f)
                    B = 1
                    A = true
                    H = DataSetCallback(chart, 1)
                }
                val data = LineData().apply {
                    a = -Float.MAX_VALUE
                    b = Float.MAX_VALUE
                    c = -Float.MAX_VALUE
                    d = Float.MAX_VALUE
                    e = -Float.MAX_VALUE
                    f = Float.MAX_VALUE
                    g = -Float.MAX_VALUE
                    h = Float.MAX_VALUE
                    i = ArrayList<LineDataSet>().apply { add(eS) }
                    a()
                }
                chart.setData(data)
                // Highlight the current selected entry if we have one
                val timestamp = selectedTimestamp as Long?
                if (timestamp != null) {
                    try {
                        var entryForTime: Entry? = null
                        // Linear scan over the sorted entries; the first entry whose data is a
                        // Long equal to the timestamp wins, and entries whose data is not a Long
                        // are skipped.
                        for (e in entries) {
                            val tt = e.b
                            if (tt is Long) {
                                val ts = tt
                                if (ts == timestamp.toLong()) {
                                    entryForTime = e
                                    break
                                }
                            }
                        }
                        entryForTime?.let {
                            println("====== entryyyyyyy addd data hmmmm $timestamp ${it.b}")
                            val value = it.c
                            // A null list inside chart.b counts as zero, and with zero items the
                            // chart receives null instead of a Highlight.
                            val count = chart.b.i?.size ?: 0
                            if (count <= 0) {
                                chart.c(null, false)
                            } else {
                                val h = Highlight().apply {
                                    a = value
                                    b = Float.NaN
                                    e = 0
                                }
                                chart.c(h, false)
                            }
                        }
                    } catch (_: Exception) { }
                }

                // Set the left axis label formatter
                chart.axisLeft.f = HistoryAxisFormatter(
                    chartData as HistoryChartData,
                    display as DisplayUnit,
                    chart,
                    pressureUnit as PressureUnit,
                    temperatureUnit as TemperatureUnit,
                    viewModel as MeasurementUnit
                )
                // Invalidated last so the redraw uses both the new data and the formatter set just
                // above.
                chart.invalidate()
            }
            else -> {
                // PREMIUM calls the ScreenOpener and the next four types call their
                // RouteLaunchers. WHATS_NEW calls the plain function, and every other type falls
                // through to the view model.
                val action = it as SettingsItemType
                when (action) {
                    SettingsItemType.PREMIUM -> (list as ScreenOpener).invoke()
                    SettingsItemType.TIME_BASED_NOTIFICATIONS -> (selectedTimestamp as RouteLauncher).invoke()
                    SettingsItemType.LEVEL_NOTIFICATIONS -> (chartData as RouteLauncher).invoke()
                    SettingsItemType.HIGHER_LOWER_NOTIFICATION -> (display as RouteLauncher).invoke()
                    SettingsItemType.AUTOSAVE -> (pressureUnit as RouteLauncher).invoke()
                    SettingsItemType.WHATS_NEW -> (temperatureUnit as () -> Unit).invoke()
                    else -> {
                        // This cast runs for every remaining type, including those with no action,
                        // so viewModel must be a MainViewModel whenever any other SettingsItemType
                        // arrives.
                        val m = viewModel as MainViewModel
                        when (action) {
                            SettingsItemType.AD_SETTINGS -> {
                                // requireNotNull throws IllegalArgumentException when AdsManager
                                // has no flow controller, so no flow is launched then.
                                requireNotNull(AdsManager.adFlowController).launchFlow(Cb.a_2(m, 29), true)
                            }
                            SettingsItemType.PRIVACY_OPTIONS -> {
                                j_2.y(AppRegistry.analytics, "ActionPrivacyOptions")
                                // The returned value is unused; the check only makes this branch
                                // throw when no flow controller exists. This happens after the
                                // analytics event is already logged.
                                requireNotNull(AdsManager.adFlowController)
                                val act = AdsManager.currentActivity()
                                // With no current activity nothing is shown, while the analytics
                                // event still counts.
                                if (act != null) {
                                    act.lifecycleScope.launch { PrivacyOptionsLauncher(act).show() }
                                }
                            }
                            SettingsItemType.INSTALL_WEAR -> {
                                j_2.y(AppRegistry.analytics, "ActionWearInstall")
                                // The send runs in the view model's scope, so it is cancelled if
                                // the view model is cleared first.
                                m.viewModelScope.launch { WearMessageSender(m).send() }
                            }
                            SettingsItemType.MANAGE_SUBSCRIPTION -> m.billing.manageSubscription()
                            SettingsItemType.REFRESH_SUBSCRIPTION -> m.billing.refreshSubscription()
                            else -> {}
                        }
                    }
                }
            }
        }
        return Unit
    }
}

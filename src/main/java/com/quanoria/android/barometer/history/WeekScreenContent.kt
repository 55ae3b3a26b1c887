/*
 * Stores WeekScreen's arguments, including the page's HistoryPageViewModel, and repeats the call
 * on invoke with the p1 it is given. The formatter, data type, unit settings and callbacks pass
 * through untouched. p2 is ignored, `$changed` is ORed with 1 before e0_2.J, and `$default` is
 * forwarded unchanged.
 */
package com.quanoria.android.barometer.history

import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.tallelix.coreui.chart.model.HistoryDataType
import format.ValueFormatter
import gf.e0_2
import i1.k_2
import y0.f_2

internal class WeekScreenContent(
  val formatter: ValueFormatter,
  val dataType: HistoryDataType,
  val pressureUnit: PressureUnit,
  val measurementUnit: MeasurementUnit,
  val temperatureUnit: TemperatureUnit,
  val onSeeOnMap: () -> Unit,
  val onItemSelected: (Long) -> Unit,
  val modifier: k_2,
  val `$viewModel`: HistoryPageViewModel,
  val `$changed`: Int,
  val `$default`: Int,
) : (f_2, Int) -> Unit {
  override fun invoke(p1: f_2, p2: Int) {
    WeekScreen(formatter, dataType, pressureUnit, measurementUnit, temperatureUnit, onSeeOnMap, onItemSelected, modifier, `$viewModel`, p1, e0_2.J(`$changed` or 1), `$default`)
  }
}

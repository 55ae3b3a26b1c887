/*
 * Captures every argument of WeekPage: the week's data, the selection, delete, map and page-change
 * callbacks, the formatter and the three unit settings. It replays the WeekPage call when invoked
 * with a new p1. p2 is ignored, `$changed` is ORed with 1 and passed through e0_2.J, and
 * `$default` is forwarded as is.
 */
package com.quanoria.android.barometer.history

import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import format.ValueFormatter
import gf.e0_2
import i1.k_2
import model.WeekData
import y0.f_2

internal class WeekPageContent(
  val week: WeekData,
  val onItemSelected: (Long) -> Unit,
  val onDelete: (Long) -> Unit,
  val valueFormatter: ValueFormatter,
  val pressureUnit: PressureUnit,
  val measurementUnit: MeasurementUnit,
  val temperatureUnit: TemperatureUnit,
  val onSeeOnMap: () -> Unit,
  val onPageChange: (Long) -> Unit,
  val modifier: k_2,
  val `$changed`: Int,
  val `$default`: Int,
) : (f_2, Int) -> Unit {
  override fun invoke(p1: f_2, p2: Int) {
    WeekPage(week, onItemSelected, onDelete, valueFormatter, pressureUnit, measurementUnit, temperatureUnit, onSeeOnMap, onPageChange, modifier, p1, e0_2.J(`$changed` or 1), `$default`)
  }
}

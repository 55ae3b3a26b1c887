/*
 * Captures every argument of one WeeksPager call: the pager state, the weeks list, the data type,
 * the formatter, the three units, the selection, delete and map callbacks, and the modifier. It
 * replays that call when invoked with a new p1, ignoring p2.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.pager.d_2
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.tallelix.coreui.chart.model.HistoryDataType
import format.ValueFormatter
import gf.e0_2
import i1.k_2
import y0.f_2

internal class WeeksPagerContent(
  val pagerState: d_2,
  val weeks: List<Int>,
  val dataType: HistoryDataType,
  val formatter: ValueFormatter,
  val pressureUnit: PressureUnit,
  val measurementUnit: MeasurementUnit,
  val temperatureUnit: TemperatureUnit,
  val onItemSelected: (Long) -> Unit,
  val onDelete: (Long) -> Unit,
  val onSeeOnMap: () -> Unit,
  val modifier: k_2,
  val `$changed`: Int,
  val `$changed1`: Int,
  val `$default`: Int,
) : (f_2, Int) -> Unit {
  override fun invoke(p1: f_2, p2: Int) {
    // The two flag words are treated differently: `$changed` gets its lowest bit set before
    // e0_2.J, while `$changed1` goes through e0_2.J unchanged; `$default` is passed as is.
    WeeksPager(pagerState, weeks, dataType, formatter, pressureUnit, measurementUnit, temperatureUnit, onItemSelected, onDelete, onSeeOnMap, modifier, p1, e0_2.J(`$changed` or 1), e0_2.J(`$changed1`), `$default`)
  }
}

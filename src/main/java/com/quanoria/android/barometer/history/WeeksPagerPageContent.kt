/*
 * Renders one pager page. It reads the week offset at index p2 of weeks and obtains a
 * HistoryPageViewModel for that offset, with the offset also bundled into the creation extras. It
 * then calls WeekScreen with the captured settings and callbacks. p1 and p4 are never read.
 */
package com.quanoria.android.barometer.history

import android.content.Context
import androidx.compose.runtime.*
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.q0_2
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.google.android.gms.internal.measurement.u4_2
import com.tallelix.coreui.chart.model.HistoryDataType
import format.ValueFormatter
import m0.j_2
import y0.f_2

internal class WeeksPagerPageContent(
  val weeks: List<Int>,
  val formatter: ValueFormatter,
  val dataType: HistoryDataType,
  val pressureUnit: PressureUnit,
  val measurementUnit: MeasurementUnit,
  val temperatureUnit: TemperatureUnit,
  val onSeeOnMap: () -> Unit,
  val onItemSelected: (Long) -> Unit,
  val `$changed`: Int,
) : (j_2, Int, f_2, Int) -> Unit {
  override fun invoke(
    p1: j_2,
    p2: Int,
    p3: f_2,
    p4: Int,
  ) {
    // p2 must lie within the bounds of weeks; for example, weeks = [0, 1, 2] and p2 = 2 bundle
    // weeks_ahead = 2.
    val args = bundleOf(Pair("weeks_ahead", weeks[p2]))
    val formatter = formatter
    val dataType = dataType
    val pressureUnit = pressureUnit
    val measurementUnit = measurementUnit
    val temperatureUnit = temperatureUnit
    val onSeeOnMap = onSeeOnMap
    val onItemSelected = onItemSelected

    val weeksAhead = weeks[p2].toString()

    // View model scoped to the page, keyed by its week offset
    val composer = p3 as d_2
    // The three c0 calls in this block are each closed by one u(false), innermost first, so keep
    // them paired when editing.
    composer.c0(1603382328)
    val owner = androidx.lifecycle.viewmodel.compose.a_2.a(composer)
      ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n4.a_2.b
    val extras: n4.b_2 = n4.e_2(defaultExtras)
    extras.a.put(q0_2.c, args)
    composer.c0(1132328929)
    // A factory is built only for a NavBackStackEntry owner; every other owner gets null here.
    val factory = if (owner is NavBackStackEntry) {
      u4_2.x(composer.l(androidx.compose.ui.platform.g_2.b) as Context, owner)
    } else {
      null
    }
    composer.u(false)
    composer.c0(1729797275)
    val viewModel = d7.l_2.s(HistoryPageViewModel::class.java, owner, weeksAhead, factory, extras, composer) as HistoryPageViewModel
    composer.u(false)
    composer.u(false)

    val changedShifted = `$changed` shr 6
    // Flag bits are moved: shr 3 moves bits 7-9 to 4-6; shr 6 moves bits 13-21 to 7-15 and bits
    // 25-27 to 19-21; shr 12 moves bits 28-30 to 16-18. 0x8000008 is always set, so `$changed` =
    // 0x2000 gives 0x8000088. The trailing 128 is 1 shl 7, the bit at modifier's position, where
    // null is passed.
    WeekScreen(
      formatter,
      dataType,
      pressureUnit,
      measurementUnit,
      temperatureUnit,
      onSeeOnMap,
      onItemSelected,
      null,
      viewModel,
      p3,
      (`$changed` shr 12 and 0x70000) or ((`$changed` shr 3 and 0x70) or 0x8000008 or (changedShifted and 0x380) or (changedShifted and 0x1C00) or (0xE000 and changedShifted)) or (0x380000 and changedShifted),
      128
    )
  }
}

/*
 * Keeps every argument of one ChartContent call so the call can be replayed with a different
 * composer. invoke ignores its Int parameter and forwards each stored value unchanged, apart from
 * flags, which has bit 0 set before going through e0_2.J.
 */
package com.quanoria.android.barometer.history

import chart.ValueFormatter
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import gf.e0_2
import i1.k_2
import kotlin.jvm.internal.Lambda
import model.HistoryUiState
import y0.f_2

/**
 * Recomposes [ChartContent] with the arguments it was first called with.
 */
internal class ChartContentLambda(
    private val uiState: HistoryUiState,
    private val selectedId: Long?,
    private val valueFormatter: ValueFormatter,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val onPeriodChange: (HistoryPeriod) -> Unit,
    private val modifier: k_2,
    private val flags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, i: Int) {
        // OR with 1 only sets the lowest bit, so flags 6 becomes 7, while an odd value stays as it
        // is; defaultFlags is passed on unaltered.
        ChartContent(uiState, selectedId, valueFormatter, pressureUnit, measurementUnit, temperatureUnit, onPeriodChange, modifier, composer, e0_2.J(flags or 1), defaultFlags)
    }
}

/*
 * Stores the arguments of one ValueItem call (state, pressure unit, formatter, source callback and
 * modifier) and makes that call again on the Composer passed in. No MeasurementUnit or unit
 * callback is kept, because ValueItem is called without them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import androidx.compose.runtime.updateChangedFlags
import formatting.ValueFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uistate.AltimeterUiState

internal class AltimeterValueItemRecompose(
    private val state: AltimeterUiState,
    private val pressureUnit: PressureUnit,
    private val formatter: ValueFormatter,
    private val onSourceSelected: (AltimeterSource, Float?) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val extraChanged: Int,
) : (Composer, Int) -> Unit {
    // recompose
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming Int is unused. changed or 1 sets bit 0, so a stored changed of 0 reaches
        // updateChangedFlags as 1, and extraChanged is passed unchanged.
        ValueItem(
            state,
            pressureUnit,
            formatter,
            onSourceSelected,
            modifier,
            p1,
            updateChangedFlags(changed or 1),
            extraChanged
        )
    }
}

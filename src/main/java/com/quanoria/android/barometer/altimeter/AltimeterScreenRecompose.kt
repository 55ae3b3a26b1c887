/*
 * Keeps the ten arguments of one AltimeterScreen call: state, pressure and measurement units,
 * formatter, the source and unit callbacks, onBack, modifier and the two flag words. It makes that
 * call again with the Composer it is given and ignores the Int it receives.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import androidx.compose.runtime.updateChangedFlags
import formatting.ValueFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uistate.AltimeterUiState

internal class AltimeterScreenRecompose(
    private val state: AltimeterUiState,
    private val pressureUnit: PressureUnit,
    private val unit: MeasurementUnit,
    private val formatter: ValueFormatter,
    private val onSourceSelected: (AltimeterSource, Float?) -> Unit,
    private val onUnitSelected: (MeasurementUnit) -> Unit,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val extraChanged: Int,
) : (Composer, Int) -> Unit {
    // recompose
    override fun invoke(p1: Composer, p2: Int) {
        // Only changed is altered: changed or 1 turns 4 into 5 before updateChangedFlags. The
        // arguments are positional, so their order must follow AltimeterScreen's parameters, with
        // the Composer placed after modifier.
        AltimeterScreen(
            state,
            pressureUnit,
            unit,
            formatter,
            onSourceSelected,
            onUnitSelected,
            onBack,
            modifier,
            p1,
            updateChangedFlags(changed or 1),
            extraChanged
        )
    }
}

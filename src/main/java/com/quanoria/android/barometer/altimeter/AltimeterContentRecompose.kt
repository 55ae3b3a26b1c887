/*
 * Holds every argument of one AltimeterContent call so the call can be made again later: when
 * invoked with a Composer, it passes the stored state, units, formatter, callbacks and modifier
 * back to AltimeterContent. The Int it receives is ignored, and the stored flag words are reused
 * instead.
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

internal class AltimeterContentRecompose(
    private val state: AltimeterUiState,
    private val pressureUnit: PressureUnit,
    private val unit: MeasurementUnit,
    private val formatter: ValueFormatter,
    private val onSourceSelected: (AltimeterSource, Float?) -> Unit,
    private val onUnitSelected: (MeasurementUnit) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val extraChanged: Int,
) : (Composer, Int) -> Unit {
    // recompose
    override fun invoke(composer: Composer, p2: Int) {
        // changed or 1 sets bit 0 before updateChangedFlags, so a stored changed of 0 goes in as 1
        // and a changed of 4 goes in as 5. extraChanged is passed through untouched.
        AltimeterContent(
            state,
            pressureUnit,
            unit,
            formatter,
            onSourceSelected,
            onUnitSelected,
            modifier,
            composer,
            updateChangedFlags(changed or 1), extraChanged
        )
    }
}

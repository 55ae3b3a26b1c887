/*
 * Draws the altimeter content inside the ads container. When invoked, it either calls W on the
 * ComposerImpl or calls AltimeterContent with the stored values, a null modifier and flags built
 * from the parent's changed mask.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.*
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import formatting.ValueFormatter
import androidx.compose.runtime.Composer
import uistate.AltimeterUiState

internal class AltimeterScreenContent(
    private val state: AltimeterUiState,
    private val pressureUnit: PressureUnit,
    private val unit: MeasurementUnit,
    private val formatter: ValueFormatter,
    private val onSourceSelected: (AltimeterSource, Float?) -> Unit,
    private val onUnitSelected: (MeasurementUnit) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // W is called only when p1 masked with 0b1011 equals 0b0010 and C returns true. For
        // example, p1 = 2 gives 2, so C is checked, while p1 = 3 gives 3 and the content is always
        // drawn.
        if (p1 and 0b1011 == 0b0010 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).W()
        } else {
            // The null fills the modifier position. The flag word keeps the bit groups 14, 112,
            // 896, 57344 and 458752 of changed and adds 4096, so changed = 0 yields 4096. The
            // trailing 64 is the second flag word.
            AltimeterContent(
                state,
                pressureUnit,
                unit,
                formatter,
                onSourceSelected,
                onUnitSelected,
                null,
                composer,
                changed and 14 or 4096 or (changed and 112) or (changed and 896) or (changed and 57344) or (changed and 458752),
                64
            )
        }
    }
}

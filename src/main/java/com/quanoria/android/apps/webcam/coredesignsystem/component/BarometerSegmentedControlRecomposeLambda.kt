/*
 * Replays ComponentBrushes.BarometerSegmentedControl with the captured selection, items, callback
 * and modifier, using whatever composer it is given and ignoring the incoming flags.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import support.ComposeSupport
import androidx.compose.ui.Modifier

internal class BarometerSegmentedControlRecomposeLambda(
    @JvmField val selectedIndex: Int,
    @JvmField val items: List<*>,
    @JvmField val onSelect: (Int) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Only changed is adjusted, by forcing bit 0 on before updateChangedFlags; changed1 is
     * forwarded as captured, after the composer argument.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ComponentBrushes.BarometerSegmentedControl(
            selectedIndex,
            items,
            onSelect,
            modifier,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
            changed1
        )
    }
}

/*
 * Replays ComponentBrushes.SegmentedControlOvalItem with the captured label, selection, callback
 * and modifier; the composer comes from the caller but its flags are ignored.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import support.ComposeSupport
import androidx.compose.ui.Modifier

internal class SegmentedControlOvalItemRecomposeLambda(
    @JvmField val label: String,
    @JvmField val selected: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * changed has bit 0 forced on, so 2 becomes 3, before updateChangedFlags; changed1 is
     * forwarded untouched.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ComponentBrushes.SegmentedControlOvalItem(
            label,
            selected,
            onClick,
            modifier,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
            changed1
        )
    }
}

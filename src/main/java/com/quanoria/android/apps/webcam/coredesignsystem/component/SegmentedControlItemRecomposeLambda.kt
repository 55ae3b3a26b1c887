/*
 * Replays ComponentBrushes.SegmentedControlItem with the captured label, selection, callback,
 * modifier, enabled flag and the two Dp values, ignoring incoming flags; changed gets bit 0 set
 * before updateChangedFlags, while changed1 passes through.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import support.ComposeSupport
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class SegmentedControlItemRecomposeLambda(
    @JvmField val label: String,
    @JvmField val selected: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val activeColor: Dp,
    @JvmField val inactiveColor: Dp,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Because flags is unused, each call replays exactly the captured arguments whatever the
     * caller passes.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ComponentBrushes.SegmentedControlItem(
            label,
            selected,
            onClick,
            modifier,
            enabled,
            activeColor,
            inactiveColor,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
            changed1
        )
    }
}

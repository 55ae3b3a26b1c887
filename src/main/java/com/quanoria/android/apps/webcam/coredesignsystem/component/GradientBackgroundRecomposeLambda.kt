/*
 * Replays ComponentBrushes.GradientBackground with the captured modifier, colors and content,
 * ignoring the incoming flags and setting bit 0 of changed before updateChangedFlags.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import support.ComposeSupport
import androidx.compose.ui.Modifier

internal class GradientBackgroundRecomposeLambda(
    @JvmField val modifier: Modifier,
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        ComponentBrushes.GradientBackground(
            modifier,
            startColor,
            endColor,
            content,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
            changed1
        )
    }
}

/*
 * Replays ComponentBrushes.AppBackground with the captured changed1, modifier and content; it uses
 * the composer it is given but ignores the incoming flags.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import support.ComposeSupport
import androidx.compose.ui.Modifier

internal class AppBackgroundRecomposeLambda(
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val modifier: Modifier,
    @JvmField val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 first turns changed 4 into 5 and leaves 5 as 5.
        ComponentBrushes.AppBackground(ComposeSupport.updateChangedFlags(changed or 1), changed1, composer, modifier, content)
    }
}

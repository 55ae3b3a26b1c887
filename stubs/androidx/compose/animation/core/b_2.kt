// Replacement for the shrunken name androidx.compose.animation.core.b_2 (world B): AnimateAsStateKt
// (a = animateDpAsState), called with an explicit composer and default-argument mask; hands on to it.
package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import y0.read

object b_2 {
    fun a(
        targetValue: Float, animationSpec: AnimationSpec<Dp>?, label: String, composer: Composer?, changed: Int,
        default: Int,
    ): State<Dp> = composer.read {
        animateDpAsState(
            targetValue.dp,
            if (default and 2 != 0) spring(visibilityThreshold = Dp.VisibilityThreshold) else animationSpec!!,
            if (default and 4 != 0) "DpAnimation" else label,
        )
    }
}

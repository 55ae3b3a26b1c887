// Replacement for the shrunken name androidx.compose.animation.g_2 (world B): EnterExitTransitionKt
// (f = fadeIn, g = fadeOut, with their default masks); hands on to it.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

object g_2 {
    @JvmStatic fun f(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, default: Int): EnterTransition =
        when {
            default and 3 == 3 -> fadeIn()
            default and 1 != 0 -> fadeIn(initialAlpha = initialAlpha)
            default and 2 != 0 -> fadeIn(animationSpec!!)
            else -> fadeIn(animationSpec!!, initialAlpha)
        }

    @JvmStatic fun g(animationSpec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition =
        if (default and 1 != 0) fadeOut() else fadeOut(animationSpec!!)
}

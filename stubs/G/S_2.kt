// Replacement for the shrunken name G.S_2: androidx.compose.animation fadeIn (c) and fadeOut (d) with a default mask (bit 0 = animationSpec left out); hands on to them.
package G

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object S_2 {
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>?, default: Int): EnterTransition =
        if (default and 1 != 0) fadeIn() else fadeIn(animationSpec!!)

    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition =
        if (default and 1 != 0) fadeOut() else fadeOut(animationSpec!!)
}

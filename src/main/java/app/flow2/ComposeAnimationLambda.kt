/*
 * Captures every argument of a call to androidx.compose.animation.b_2.d so that the same call can
 * be run again later as a (Composer, Int) lambda; invoke supplies only the composer and recomputed
 * flags.
 */
package app.flow2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeAnimationLambda(
    val visible: Boolean,
    val modifier: Modifier,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val label: String,
    val content: ComposableLambda,
    val changed: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags come from the captured changed value with bit 0 set, passed through
        // updateChangedFlags; defaultFlags is forwarded as captured.
        val flags = updateChangedFlags(changed or 1)
        androidx.compose.animation.b_2.d(
            visible,
            modifier,
            enter,
            exit,
            label,
            content,
            composer,
            flags,
            defaultFlags
        )
    }
}

/*
 * Lets the Compose runtime re-run one Glance ContentContainer call, with the modifier, alignment
 * and content captured when that scope last ran.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import app.support.util.ContentContainer

/** Restart block of AppHelpers.ContentContainer: runs the same call again. */
class a_2(
    private val modifier: GlanceModifier,
    private val alignment: Alignment?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Only the changed mask gets force bit 0; the defaults mask passes unchanged, so the same
        // parameters take their defaults again on the re-run.
        ContentContainer(modifier, alignment, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}

/*
 * A restart lambda that Compose reruns to recompose WidgetSizeProvider with the size, content and
 * widget of the first call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package i2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.glance.appwidget.SizeMode
import app.support.util.WidgetSizeProvider

/** Restart block of AppHelpers.WidgetSizeProvider: runs the same call again. */
class y0_2(
    private val changed: Int,
    private val size: Long,
    private val content: Function2<*, *, *>,
    private val widget: SizeMode?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Setting bit 1 forces the rerun to recompose instead of skipping.
        WidgetSizeProvider(updateChangedFlags(changed or 1), size, content, widget, composer)
    }
}

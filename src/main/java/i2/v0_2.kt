@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package i2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.glance.appwidget.SizeMode
import app.support.util.AppWidgetSizeContent

/**
 * Two lambdas of the widget sizes in one class: with (content, size, widget) the content that
 * WidgetSizeProvider runs under its size; with (changed, defaultSize, content, widget) the restart
 * block of AppWidgetSizeContent.
 */
class v0_2 private constructor(
    private val changed: Int,
    private val size: Long,
    private val content: Function2<*, *, *>,
    private val widget: SizeMode?,
    private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(content: Function2<*, *, *>, size: Long, widget: SizeMode?) : this(0, size, content, widget, false)

    constructor(changed: Int, defaultSize: Long, content: Function2<*, *, *>, widget: SizeMode?) :
        this(changed, defaultSize, content, widget, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, p2: Int) {
        if (restart) {
            AppWidgetSizeContent(updateChangedFlags(changed or 1), size, content, widget, composer)
        } else {
            (content as (Composer, Int) -> Any?).invoke(composer, 0)
        }
    }
}

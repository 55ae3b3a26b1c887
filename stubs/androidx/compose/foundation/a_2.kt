// Replacement for the shrunken name androidx.compose.foundation.a_2: BackgroundKt and ClickableKt (a = background(brush), b = background(color, shape), f = clickable); hands on to them.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(modifier: Modifier?, brush: Brush): Modifier = (modifier ?: Modifier).background(brush)

    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** clickable(enabled, onClickLabel, onClick); [default] bits: 0 enabled, 1 onClickLabel, 2 role. */
    @JvmStatic fun f(default: Int, onClick: Function0<*>, onClickLabel: String?, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = if (default and 1 != 0) true else enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            onClick = { onClick() }
        )
}

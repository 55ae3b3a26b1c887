// Replacement for the shrunken name app.barometer.ui.s2_2: androidx.compose.material3.IconKt (a = Icon(Painter), b = Icon(ImageVector)); hands on to it.
package app.barometer.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object s2_2 {
    /** Icon(painter, contentDescription, modifier, tint); [default] bits: 2 modifier, 3 tint. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose(composer) {
            Icon(painter, contentDescription, if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) LocalContentColor.current else Color(tint.toULong()))
        }

    /** Icon(imageVector, contentDescription, modifier, tint); [default] bits: 2 modifier, 3 tint. */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose(composer) {
            Icon(imageVector, contentDescription, if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) LocalContentColor.current else Color(tint.toULong()))
        }
}

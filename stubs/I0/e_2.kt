// Replacement for the shrunken name I0.e_2: androidx.compose.ui.graphics.vector.ImageVector.Builder (constructor with its default mask, a = addPath with the fill only, b = build); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package I0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

object e_2 {
    /** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror); bits 5 and 6 of [default] leave tintColor and tintBlendMode at their defaults. */
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int
    ): ImageVector.Builder = ImageVector.Builder(
        name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (default and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (default and 0x40 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror
    )

    /** addPath(pathData, fill = fill), every other argument at its default. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, pathData: List<*>, fill: Brush?): ImageVector.Builder {
        @Suppress("UNCHECKED_CAST")
        return builder.addPath(pathData as List<PathNode>, fill = fill)
    }
}

fun ImageVector.Builder.b(): ImageVector = build()

// Replacement for the decompiler's graphics.ColorConversions: Color.convert to the sRGB colour space; hands on to it.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object ColorConversions {
    @JvmStatic
    fun convert(color: Color): Color = color.convert(ColorSpaces.Srgb)
}

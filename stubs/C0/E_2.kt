// Replacement for the shrunken name C0.E_2: androidx.compose.ui.graphics.LinearGradient (colors, packed start and end offsets); hands on to Brush.linearGradient.
package C0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Unlike the library's LinearGradient, this takes no colour stops or tile mode, so the colours are
 * spread evenly and the tile mode stays Clamp.
 */
class E_2(colors: List<*>, start: Long, end: Long) : ShaderBrush() {
    @Suppress("UNCHECKED_CAST")
    private val gradient = Brush.linearGradient(colors as List<Color>, offset(start), offset(end)) as ShaderBrush

    override fun createShader(size: Size): Shader = gradient.createShader(size)

    override fun equals(other: Any?): Boolean = other is E_2 && other.gradient == gradient

    override fun hashCode(): Int = gradient.hashCode()

    private companion object {
        fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}

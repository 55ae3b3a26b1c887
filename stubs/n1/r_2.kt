// Replacement for the shrunken name n1.r_2 (world B): androidx.compose.ui.graphics.Color (its
// Companion constants and copy); hands on to it.
package n1

import androidx.compose.ui.graphics.Color

object r_2 {
    val d: Color get() = Color.Gray
    val e: Color get() = Color.White
    val h: Color get() = Color.Transparent

    /** copy(alpha = alpha). */
    fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}

// Replacement for the shrunken name C0.L_2: androidx.compose.ui.graphics.Brush.verticalGradient over a list of colours; hands on to it.
package C0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Suppress("UNCHECKED_CAST")
fun L_2(colors: List<*>): Brush = Brush.verticalGradient(colors as List<Color>)

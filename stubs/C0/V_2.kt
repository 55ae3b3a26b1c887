// Replacement for the shrunken name C0.V_2: androidx.compose.ui.graphics.SolidColor (constructed from a packed colour); hands on to it.
package C0

import androidx.compose.ui.graphics.SolidColor

fun V_2(color: Long): SolidColor = SolidColor(u(color))

// Replacement for the shrunken name C0.l: androidx.compose.ui.graphics.ColorFilter (constructed as a tint from a blend mode int and a packed colour); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package C0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter

typealias l = ColorFilter

fun l(blendMode: Int, color: Long): ColorFilter = ColorFilter.tint(u(color), BlendMode(blendMode))

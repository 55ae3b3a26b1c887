// Replacement for the shrunken name v0.f_2: androidx.compose.ui.Alignment.Horizontal (a = align); hands on to it.
package v0

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

typealias f_2 = Alignment.Horizontal

fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = align(size, space, layoutDirection)

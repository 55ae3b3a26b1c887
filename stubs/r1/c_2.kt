// Replacement for the shrunken name r1.c_2: androidx.compose.ui.unit.Density (a = density, b0 = Dp.toPx); hands on to it.
package r1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias c_2 = Density

fun Density.a(): Float = density

fun Density.b0(dp: Float): Float = Dp(dp).toPx()

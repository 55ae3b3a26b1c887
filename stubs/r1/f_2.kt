// Replacement for the shrunken name r1.f_2: androidx.compose.ui.unit.Dp; hands on to it.
package r1

import androidx.compose.ui.unit.Dp

typealias f_2 = Dp

val Dp.a: Float get() = value

// Replacement for the shrunken name f0.b0_2: androidx.compose.material3.ColorScheme (fields in order: a = primary, p = surface; colours as packed Long); hands on to it.
package f0

import androidx.compose.material3.ColorScheme

typealias b0_2 = ColorScheme

val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.p: Long get() = surface.value.toLong()

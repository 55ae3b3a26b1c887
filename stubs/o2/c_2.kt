// Replacement for the shrunken name o2.c_2: androidx.glance.layout.Alignment (c = TopStart, Box's default alignment).
package o2

import androidx.glance.layout.Alignment

typealias c_2 = Alignment

val Alignment.Companion.c: Alignment get() = TopStart

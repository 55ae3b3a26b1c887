// Replacement for the shrunken name S0.v_2: androidx.compose.ui.layout.LayoutCoordinates (g = parentLayoutCoordinates, n = size, packed; D = localToWindow of a packed offset); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package S0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

typealias v_2 = LayoutCoordinates

fun LayoutCoordinates.g(): LayoutCoordinates? = parentLayoutCoordinates
fun LayoutCoordinates.n(): Long = size.packedValue
fun LayoutCoordinates.D(offset: Long): Long = localToWindow(Offset(offset)).packedValue

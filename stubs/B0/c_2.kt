// Replacement for the shrunken name B0.c_2: androidx.compose.ui.geometry.Rect (c = right, d = bottom; b() = center, d() = topLeft, packed); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package B0

import androidx.compose.ui.geometry.Rect

typealias c_2 = Rect

val Rect.c: Float get() = right
val Rect.d: Float get() = bottom
fun Rect.b(): Long = center.packedValue
fun Rect.d(): Long = topLeft.packedValue

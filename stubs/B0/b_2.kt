// Replacement for the shrunken name B0.b_2: androidx.compose.ui.geometry.Offset (boxed from a packed value; f = plus of packed offsets); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package B0

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset

fun b_2(packed: Long?): Offset = Offset(packed!!)

val Offset.a: Long get() = packedValue

fun Offset.Companion.f(first: Long, second: Long): Long = (b_2(first) + b_2(second)).packedValue

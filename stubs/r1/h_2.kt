// Replacement for the shrunken name r1.h_2: androidx.compose.ui.unit.DpSize (boxed from a packed value, a = that value, b = width of a packed size); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r1

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

typealias h_2 = DpSize

fun h_2(packed: Long?): DpSize = DpSize(packed!!)

val DpSize.a: Long get() = packedValue

/** The packed value of a boxed DpSize, for Java callers (their ((h_2) x).a). */
fun a(size: Any?): Long = (size as DpSize).packedValue

fun DpSize.Companion.b(packed: Long): Dp = DpSize(packed).width

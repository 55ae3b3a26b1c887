// Replacement for the shrunken name B0.e_2: androidx.compose.ui.geometry.Size (a = the packed value, b = height, d = width of a packed size); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package B0

import androidx.compose.ui.geometry.Size

typealias e_2 = Size

fun e_2(packed: Long?): Size = Size(packed!!)

val Size.a: Long get() = packedValue

fun Size.Companion.b(packed: Long): Float = e_2(packed).height
fun Size.Companion.d(packed: Long): Float = e_2(packed).width

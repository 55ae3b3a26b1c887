// Replacement for the shrunken name r1.l: androidx.compose.ui.unit.IntSize (a = the packed value; Companion a = equals of packed sizes); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r1

import androidx.compose.ui.unit.IntSize

typealias l = IntSize

val IntSize.a: Long get() = packedValue

fun IntSize.Companion.a(first: Long, second: Long): Boolean = first == second

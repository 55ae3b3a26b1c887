// Replacement for the shrunken name r1.o_2: androidx.compose.ui.unit.TextUnit (boxed from a packed value; b = type, c = value of a packed unit); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r1

import androidx.compose.ui.unit.TextUnit

typealias o_2 = TextUnit

fun o_2(packed: Long?): TextUnit = TextUnit(packed!!)

fun o_2(unit: TextUnit): TextUnit = unit

fun TextUnit.Companion.b(packed: Long): Long = TextUnit(packed).rawType

fun TextUnit.Companion.c(packed: Long): Float = TextUnit(packed).value

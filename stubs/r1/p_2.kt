// Replacement for the shrunken name r1.p_2: androidx.compose.ui.unit.TextUnitType (a = equals of two raw types); hands on to it.
package r1

import androidx.compose.ui.unit.TextUnitType

typealias p_2 = TextUnitType

fun TextUnitType.Companion.a(first: Long, second: Long): Boolean = first == second

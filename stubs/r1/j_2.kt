// Replacement for the shrunken name r1.j_2: androidx.compose.ui.unit.IntSize boxed from a packed value; hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r1

import androidx.compose.ui.unit.IntSize

fun j_2(packed: Long): IntSize = IntSize(packed)

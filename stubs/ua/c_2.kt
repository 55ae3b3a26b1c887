// Replacement for the shrunken name ua.c_2: androidx.compose.ui.graphics.drawscope.DrawTransform; hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ua

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias c_2 = DrawTransform

/** rotate(degrees, pivot), with the pivot as a packed Offset. */
fun DrawTransform.B(pivot: Long, degrees: Float) = rotate(degrees, Offset(pivot))

// Replacement for the shrunken name O8.c_2: androidx.compose.ui.geometry.OffsetKt (c = Offset(x, y), packed); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package O8

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmStatic
    fun c(x: Float, y: Float): Long = Offset(x, y).packedValue
}

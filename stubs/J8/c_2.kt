// Replacement for the shrunken name J8.c_2: kotlin.math roundToInt and Compose geometry Rect(offset, size); hands on.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package J8

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToInt

object c_2 {
    /** Float.roundToInt. */
    @JvmStatic
    fun B(value: Float): Int = value.roundToInt()

    /** Rect(offset, size) from packed values. */
    @JvmStatic
    fun g(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}

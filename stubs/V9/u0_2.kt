// Replacement for the shrunken name V9.u0_2: a merged holder (kotlin.internal getProgressionLastElement; the cached Filled.VisibilityOff icon field of material-icons).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package V9

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.internal.getProgressionLastElement

object u0_2 {
    /** The cached Filled.VisibilityOff icon, built on first use. */
    @JvmField
    var d: ImageVector? = null

    /** getProgressionLastElement(start, end, step) */
    @JvmStatic
    fun r(start: Long, end: Long, step: Long): Long = getProgressionLastElement(start, end, step)
}

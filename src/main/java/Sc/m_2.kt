// The app's R8-merged holder Sc.m_2: a cached icon; its library members hand on (geometry Size and center).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Sc

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    /** The icon, built on first use and kept. */
    @JvmField
    var b: ImageVector? = null

    /** Size(width, height), packed. */
    @JvmStatic
    fun e(width: Float, height: Float): Long = Size(width, height).packedValue

    /** The center of a packed size, as a packed offset. */
    @JvmStatic
    fun o(size: Long): Long = Size(size).center.packedValue
}

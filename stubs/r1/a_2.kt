// Replacement for the shrunken name r1.a_2: androidx.compose.ui.unit.Constraints read from its packed value (d = hasBoundedWidth, g = maxHeight, h = maxWidth, j = minWidth); hands on to it.
package r1

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth
}

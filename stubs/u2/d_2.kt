// Replacement for the shrunken name u2.d_2 (world A): androidx.glance.unit.Dimension.Fill (a = the instance).
package u2

import androidx.glance.unit.Dimension

object d_2 {
    @JvmField
    val a: Dimension = Dimension.Fill
}

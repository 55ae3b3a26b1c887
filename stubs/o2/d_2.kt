// Replacement for the shrunken name o2.d_2: the node factory of androidx.glance.layout.Box (b = ::EmittableBox).
package o2

import androidx.glance.layout.EmittableBox

object d_2 {
    @JvmField
    val b: () -> EmittableBox = ::EmittableBox
}

// Replacement for the shrunken name o2.e_2: the node updaters of androidx.glance.layout.Box (f = set modifier, g = set contentAlignment).
package o2

import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.EmittableBox

object e_2 {
    @JvmField
    val f: EmittableBox.(GlanceModifier) -> Unit = { modifier = it }

    @JvmField
    val g: EmittableBox.(Alignment) -> Unit = { contentAlignment = it }
}

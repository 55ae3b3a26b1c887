// Replacement for the shrunken name g2.n_2: androidx.glance.GlanceModifier.Companion (a = the companion, the empty modifier).
package g2

import androidx.glance.GlanceModifier

object n_2 {
    @JvmField
    val a: GlanceModifier = GlanceModifier
}

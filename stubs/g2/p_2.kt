// Replacement for the shrunken name g2.p_2: androidx.glance.GlanceModifier.
package g2

typealias p_2 = androidx.glance.GlanceModifier

// Replacement for the shrunken name g2.b_2: androidx.glance.Applier.
package g2

typealias b_2 = androidx.glance.Applier

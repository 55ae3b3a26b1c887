// Replacement for the shrunken name g2.f_2: androidx.glance.ColorFilter.
package g2

typealias f_2 = androidx.glance.ColorFilter

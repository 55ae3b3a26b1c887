// Replacement for the shrunken name o2.r_2: androidx.glance.layout.RowScope.
package o2

typealias r_2 = androidx.glance.layout.RowScope

// Replacement for the shrunken name o2.h_2: androidx.glance.layout.ColumnScope.
package o2

typealias h_2 = androidx.glance.layout.ColumnScope

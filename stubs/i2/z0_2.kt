// Replacement for the shrunken name i2.z0_2: androidx.glance.appwidget.SizeMode.
package i2

typealias z0_2 = androidx.glance.appwidget.SizeMode

// Replacement for the shrunken name o2.s_2: androidx.glance.layout.WidthModifier (o2.s_2(Dimension.Fill) = fillMaxWidth()).
package o2

typealias s_2 = androidx.glance.layout.WidthModifier

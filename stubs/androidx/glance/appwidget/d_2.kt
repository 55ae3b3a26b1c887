// Replacement for the shrunken name androidx.glance.appwidget.d_2: androidx.glance.appwidget.GlanceAppWidget.
package androidx.glance.appwidget

typealias d_2 = GlanceAppWidget

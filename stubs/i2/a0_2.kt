// Replacement for the shrunken name i2.a0_2: androidx.glance.appwidget.GlanceAppWidgetReceiver.
package i2

typealias a0_2 = androidx.glance.appwidget.GlanceAppWidgetReceiver

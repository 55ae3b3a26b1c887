// Replacement for the shrunken name i2.T_2: androidx.glance.appwidget.GlanceAppWidgetManager (a = getGlanceIds); hands on to it.
package i2

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager

typealias T_2 = GlanceAppWidgetManager

@Suppress("UNCHECKED_CAST")
suspend fun GlanceAppWidgetManager.a(provider: Class<*>): List<GlanceId> =
    getGlanceIds(provider as Class<GlanceAppWidget>)

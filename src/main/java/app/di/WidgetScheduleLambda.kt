/*
 * Refreshes placed barometer widgets: it looks up their glance IDs, starts the sync job only when
 * at least one exists, and returns quietly if the lookup or the launch throws.
 */
package app.di

import androidx.glance.appwidget.GlanceAppWidgetManager
import widget.BarometerGlanceWidget
import com.quanoria.android.barometer.altimeter.MainActivity

suspend fun MainActivity.scheduleWidget() {
    val glanceIds: List<*> = try {
        val manager = GlanceAppWidgetManager(this)
        val type = BarometerGlanceWidget().javaClass
        manager
            .getGlanceIds(type)
    } catch (e: Exception) {
        return
    }

    try {
        println("======= WIDGET SCHEDULE NEXT from notification " + glanceIds.size)
        if (glanceIds.isNotEmpty()) {
            notificationsRepository.launchSyncJob()
        }
    } catch (e: Exception) {
        // Ignore background widget refresh failures.
    }
}

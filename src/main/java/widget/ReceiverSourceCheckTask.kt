package widget

import androidx.glance.appwidget.GlanceAppWidgetManager
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver

/** Run when a widget is removed: with none of them left, the hourly widget update is cancelled. */
class ReceiverSourceCheckTask(
    private val sourceLookup: GlanceAppWidgetManager,
    private val widgetReceiver: BarometerWidgetReceiver
) {
    suspend fun execute() {
        if (sourceLookup.getGlanceIds(widgetReceiver.glanceAppWidget.javaClass).isEmpty()) {
            widgetReceiver.repository.cancelWidgetUpdates()
        }
    }
}

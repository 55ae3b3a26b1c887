package widget

import androidx.glance.appwidget.GlanceAppWidgetManager
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2

/** ReceiverSourceCheckTask for the second receiver: with no widget left, the hourly update is cancelled. */
class ReceiverSourceCheckTask2(
    private val sourceLookup: GlanceAppWidgetManager,
    private val widgetReceiver: BarometerWidgetReceiver2
) {
    suspend fun execute() {
        if (sourceLookup.getGlanceIds(widgetReceiver.glanceAppWidget.javaClass).isEmpty()) {
            widgetReceiver.repository.cancelWidgetUpdates()
        }
    }
}

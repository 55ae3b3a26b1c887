package widget

import app.barometer.autosave.scheduleUpdate
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver

/** Run on each widget update: the hourly update is scheduled unless one already is. */
class ReceiverSyncTask(
    private val widgetReceiver: BarometerWidgetReceiver
) {
    suspend fun execute() {
        scheduleUpdate(widgetReceiver.repository)
    }
}

package widget

import app.barometer.autosave.alarmSchedule
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver

/** Run when the first widget is placed: the hourly widget update is (re)scheduled. */
class ReceiverRefreshTask(
    private val widgetReceiver: BarometerWidgetReceiver
) {
    suspend fun execute() {
        alarmSchedule(widgetReceiver.repository)
    }
}

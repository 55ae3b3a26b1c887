package widget

import app.barometer.autosave.alarmSchedule
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2

/** ReceiverRefreshTask for the second receiver: the hourly widget update is (re)scheduled. */
class ReceiverRefreshTask2(
    private val widgetReceiver: BarometerWidgetReceiver2
) {
    suspend fun execute() {
        alarmSchedule(widgetReceiver.repository)
    }
}

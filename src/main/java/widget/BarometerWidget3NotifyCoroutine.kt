package widget

import app.barometer.autosave.alarmSchedule
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3NotifyCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver3
) {
    suspend fun execute() {
        // Reschedules (cancel, then schedule), not just schedule, the hourly widget update.
        alarmSchedule(widgetReceiver.repository)
    }
}

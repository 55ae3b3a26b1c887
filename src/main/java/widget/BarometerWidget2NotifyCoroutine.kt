package widget

import app.barometer.autosave.scheduleUpdate
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2

class BarometerWidget2NotifyCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver2
) {
    suspend fun execute() {
        // Schedules the hourly widget update through the receiver's repository.
        scheduleUpdate(widgetReceiver.repository)
    }
}

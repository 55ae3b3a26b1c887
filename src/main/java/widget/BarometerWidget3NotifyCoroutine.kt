package widget

import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3NotifyCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver3
) {
    suspend fun run() {
        // Calls reschedule, not schedule, on the receiver's notifications repository.
        widgetReceiver.notificationsRepository.rescheduleWidgetNotifications()
    }
}

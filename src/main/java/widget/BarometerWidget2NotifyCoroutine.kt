package widget

import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2

class BarometerWidget2NotifyCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver2
) {
    suspend fun run() {
        // Only delegates to the receiver's repository to schedule widget notifications.
        widgetReceiver.notificationsRepository.scheduleWidgetNotifications()
    }
}

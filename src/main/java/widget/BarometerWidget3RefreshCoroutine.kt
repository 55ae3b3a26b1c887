package widget

import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3RefreshCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver3
) {
    suspend fun run() {
        // Only schedules the receiver's widget notifications. Nothing else is refreshed here.
        widgetReceiver.notificationsRepository.scheduleWidgetNotifications()
    }
}

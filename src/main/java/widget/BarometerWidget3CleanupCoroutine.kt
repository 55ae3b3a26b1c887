package widget

import app.value.BaseWorkService
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3CleanupCoroutine(
    private val settingsSource: BaseWorkService,
    private val widgetReceiver: BarometerWidgetReceiver3
) {
    suspend fun run() {
        // Notifications are cancelled only when no entries remain for the componentManager's
        // class. Otherwise they are kept.
        val layouts = settingsSource.getEntries(widgetReceiver.componentManager::class.java)
        if (layouts.isEmpty()) {
            widgetReceiver.notificationsRepository.cancelWidgetNotifications()
        }
    }
}

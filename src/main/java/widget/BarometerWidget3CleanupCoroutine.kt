/*
 * Cancels the repository's widget updates once settingsSource.getGlanceIds reports no placed
 * instance of the receiver's Glance widget; otherwise does nothing.
 */
package widget

import androidx.glance.appwidget.GlanceAppWidgetManager as BaseWorkService
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3CleanupCoroutine(
    private val settingsSource: BaseWorkService,
    private val widgetReceiver: BarometerWidgetReceiver3
) {
    suspend fun execute() {
        val layouts = settingsSource.getGlanceIds(widgetReceiver.glanceAppWidget::class.java)
        if (layouts.isEmpty()) {
            widgetReceiver.repository.cancelWidgetUpdates()
        }
    }
}

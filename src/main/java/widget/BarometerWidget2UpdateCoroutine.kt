/*
 * Redraws every placed instance of the receiver's Glance widget by calling updateAll with the
 * given context.
 */
package widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2

class BarometerWidget2UpdateCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver2,
    private val context: Context
) {
    suspend fun execute() {
        widgetReceiver.glanceAppWidget.updateAll(context)
    }
}

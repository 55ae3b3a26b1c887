package widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver

/** Run on each widget update: every placed widget of the receiver is drawn again from the stored data. */
class ContextReceiverTask(
    private val widgetReceiver: BarometerWidgetReceiver,
    private val context: Context
) {
    suspend fun execute() {
        widgetReceiver.glanceAppWidget.updateAll(context)
    }
}

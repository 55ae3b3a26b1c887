package widget

import android.content.Context
import app.compat.AppInfoDto
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3UpdateCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver3,
    private val context: Context
) {
    suspend fun run() {
        // Refreshes the widget through AppInfoDto with the receiver's componentManager and
        // context.
        AppInfoDto.updateWidget(widgetReceiver.componentManager, context)
    }
}

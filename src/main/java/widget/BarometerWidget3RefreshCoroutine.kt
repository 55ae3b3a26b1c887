/*
 * Passes the receiver's repository to scheduleUpdate, so what execute does depends entirely on
 * that function.
 */
package widget

import app.barometer.autosave.scheduleUpdate
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3

class BarometerWidget3RefreshCoroutine(
    private val widgetReceiver: BarometerWidgetReceiver3
) {
    suspend fun execute() {
        scheduleUpdate(widgetReceiver.repository)
    }
}

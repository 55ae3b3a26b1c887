/*
 * Removes every DATA_SYNC entry from serviceTypes, then refreshes widgets with the reading's value
 * only when no other service types remain.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import app.model.BarometricData
import app.widget.NotificationLevel

suspend fun AutosaveWorkService.PressureReadingCollector(it: BarometricData) {
    try {
        serviceTypes
            .removeAll { list: NotificationLevel -> list == NotificationLevel.DATA_SYNC }
    } catch (e: Exception) {
        // failures while pruning the list are ignored
    }

    // A non-empty list means another notification level is still active, so the widgets are left
    // unchanged.
    if (!serviceTypes.isEmpty()) {
    } else {
        updateWidgets(it.value)
    }
}

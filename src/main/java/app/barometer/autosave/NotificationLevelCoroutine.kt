/*
 * Adds notification levels to serviceTypes based on two preference switches. Each level is checked
 * first, so it appears at most once. Levels are only added here, never removed.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import app.widget.NotificationLevel

suspend fun AutosaveWorkService.NotificationLevelCoroutine() {
    if (preferences.isNotificationEnabled()) {
        if (!serviceTypes.contains(NotificationLevel.LEVEL_NOTIFICATIONS)) {
            serviceTypes.add(NotificationLevel.LEVEL_NOTIFICATIONS)
        }
    }
    if (preferences.isAlarmEnabled()) {
        if (!serviceTypes.contains(NotificationLevel.HIGHER_LOWER_NOTIFICATION)) {
            serviceTypes.add(NotificationLevel.HIGHER_LOWER_NOTIFICATION)
        }
    }
}

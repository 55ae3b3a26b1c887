/*
 * Clears the widget-update-scheduled flag, so the next scheduleUpdate call sets a fresh alarm.
 */
package app.barometer.autosave

suspend fun clearWidgetState(repository: NotificationsRepository) {
    repository.preferences.setWidgetUpdateScheduled(false)
}

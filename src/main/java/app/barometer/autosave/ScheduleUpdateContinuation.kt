/*
 * Sets the one-hour widget update alarm only if exact alarms are allowed and no update is flagged
 * as scheduled, then sets the flag. Unlike alarmSchedule it does not cancel an existing alarm
 * first, so it relies on the flag to avoid duplicates.
 */
package app.barometer.autosave

import android.app.AlarmManager

suspend fun scheduleUpdate(repository: NotificationsRepository) {
    if (!repository.canScheduleExactAlarms()) return
    if (!repository.preferences.isWidgetUpdateScheduled()) {
        println("======= WIDGET SHOULD SCHEDULE UPDATE")
        // widget update in 1 hour
        try {
            repository.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 3600000L, repository.buildType10Intent())
        } catch (e: NoSuchMethodError) {
            repository.alarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + 3600000L, repository.buildType10Intent())
        }
        repository.preferences.setWidgetUpdateScheduled(true)
    }
}

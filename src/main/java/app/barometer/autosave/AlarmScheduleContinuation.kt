/*
 * Schedules the next widget update one hour ahead on the type-10 intent, but only when exact
 * alarms are allowed. It then marks the update as scheduled in preferences. It uses RTC rather
 * than RTC_WAKEUP, so a sleeping device is not woken for it.
 */
package app.barometer.autosave

import android.app.AlarmManager

suspend fun alarmSchedule(repository: NotificationsRepository) {
    val hasAlarm = repository.canScheduleExactAlarms()
    val alarmManager = repository.alarmManager
    if (hasAlarm) {
        println("======= WIDGET SHOULD SCHEDULE NEXT UPDATE")
        try {
            alarmManager.cancel(repository.buildType10Intent())
        } catch (e: Exception) {
        }
        // next widget update in 1 hour
        try {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 3600000L, repository.buildType10Intent())
        } catch (e: NoSuchMethodError) {
            alarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + 3600000L, repository.buildType10Intent())
        }
        // scheduleUpdate reads this flag and skips setting a second alarm while it is true.
        repository.preferences.setWidgetUpdateScheduled(true)
    }
}

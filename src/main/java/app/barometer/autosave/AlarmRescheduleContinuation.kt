/*
 * Keeps one exact wake-up alarm for the type-2 intent while notifications or the alarm preference
 * is enabled, and cancels it when both are off. When exact alarms are allowed, the old alarm is
 * cancelled before the new one is set, so only one stays pending.
 */
package app.barometer.autosave

import android.app.AlarmManager

suspend fun alarmReschedule(repository: NotificationsRepository) {
    if (repository.preferences.isNotificationEnabled() || repository.preferences.isAlarmEnabled()) {
        val hasAlarm = repository.canScheduleExactAlarms()
        val alarmManager = repository.alarmManager
        if (hasAlarm) {
            try {
                alarmManager.cancel(repository.buildType2Intent())
            } catch (e: Exception) {
            }
            // next alarm in 12 hours
            try {
                // 43200000 ms is 12 hours from now. If setExactAndAllowWhileIdle is missing at
                // runtime, setExact is used with the same time.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 43200000L, repository.buildType2Intent())
            } catch (e: NoSuchMethodError) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 43200000L, repository.buildType2Intent())
            }
        }
    } else {
        try {
            repository.alarmManager.cancel(repository.buildType2Intent())
        } catch (e: Exception) {
        }
    }
}

/*
 * Schedules and cancels AlarmManager broadcasts to AutosaveBroadcastReceiver, each marked by an
 * integer "type" extra and told apart by its request code: a one-shot autosave alarm, per-weekday
 * alarms for time-based notifications, and widget update alarms. Notification rows come from
 * TimeBasedNotificationRepository. buildNotificationAlarms expands each row's time of day and
 * weekdays into pending intents with trigger times, and both scheduling and cancelling reuse it,
 * so the same request codes match. runAutosaveCycle reads AdsPolicy premium state and either
 * unlocks every row or resets settings and locks every row after the first. When exact-alarm
 * access is missing, a denial flag is written to SettingsRepository instead of scheduling.
 */
package app.barometer.autosave

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.billing.AdsPolicy
import app.barometer.data.TimeBasedNotificationRepository
import app.barometer.flow.SettingsRepository
import app.model.Notification2
import app.model.TimeBasedNotificationData
import app.model.toNotification
import com.quanoria.android.barometer.datanotifications.AutosaveBroadcastReceiver
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class NotificationsRepository(
    private val timeBasedDataRepository: TimeBasedNotificationRepository,
    val preferences: SettingsRepository,
    private val context: Context,
    dispatcher: CoroutineDispatcher
) {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the rest, and the empty handler
     * discards any exception thrown in a launched job, so the launch* methods report no failures.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Set once at construction; afterwards only launchAutosaveJob writes it, which restartAutosave
     * triggers.
     */
    val exactAlarmsAllowed = MutableStateFlow(canScheduleExactAlarms())

    /**
     * Below Android 12 (S) exact alarms need no special access, so true is returned; from S on the
     * AlarmManager answer is used, and any exception counts as not allowed.
     */
    fun canScheduleExactAlarms(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                alarmManager.canScheduleExactAlarms()
            } catch (e: Exception) {
                false
            }
        } else {
            true
        }
    }


    /**
     * A freshly built PendingIntent with the same request code and intent matches the one
     * scheduled, which is how cancel finds it; extras are not part of that match, so the request
     * code (1060 here) is what separates the types.
     */
    fun buildType2Intent(): PendingIntent {
        val intent = Intent(context, AutosaveBroadcastReceiver::class.java).apply {
            putExtra("type", 2)
        }
        return PendingIntent.getBroadcast(
            context,
            1060,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The autosave alarm uses request code 1050; startAutosave and restartAutosave cancel it by
     * rebuilding it here.
     */
    fun buildType0Intent(): PendingIntent {
        val intent = Intent(context, AutosaveBroadcastReceiver::class.java).apply {
            putExtra("type", 0)
        }
        return PendingIntent.getBroadcast(
            context,
            1050,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A null timeOfDay gives an empty list. Otherwise timeOfDay must split on ":" into at least
     * two integer parts, or indexing or toInt throws, and each weekday entry must be a Number, or
     * the cast throws.
     */
    private fun buildNotificationAlarms(note: Notification2): List<Pair<PendingIntent, Long>> {

        return note.timeOfDay?.let { timeOfDay ->
            val parts = timeOfDay.split(":")
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            // Each weekday yields one pair. For example, weekday 3 at 07:30 gets request code 2050
            // + 3*2000 + 7*60 + 30 = 8500.
            note.weekdays.map { i ->
                (i as Number).toInt().let {
                    val intent =
                        Intent(context, AutosaveBroadcastReceiver::class.java).apply {
                            putExtra(
                                "type",
                                1
                            )
                        }
                    // one request code per weekday and time of day
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            context,
                            2050 + (it * 2000) + (hours * 60) + minutes,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )

                    // The trigger time is the next occurrence of this weekday and time, at least
                    // one minute ahead of now.
                    val timeInMillsWeek = weekScheduleAlarm(hours, minutes, it)

                    Pair(
                        pendingIntent,
                        timeInMillsWeek
                    )
                }
            }
        }.orEmpty()
    }

    /**
     * Builds a Calendar for today at hours:minutes:00.000, then moves it to the requested weekday
     * within the calendar's current week. If that moment is not more than one minute in the
     * future, exactly 7 days are added. For example, called on a Wednesday with i = 1 at 07:00,
     * the Monday of this week has passed, so 604,800,000 ms are added to reach next Monday.
     */
    private fun weekScheduleAlarm(
        hours: Int,
        minutes: Int,
        i: Int
    ): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // weekdays are numbered 1 (Monday) to 7 (Sunday)
        val dayOfTheWeekCalendar = when (i) {
            // Any value outside 2..7, including 1, falls through to MONDAY.
            2 -> Calendar.TUESDAY
            3 -> Calendar.WEDNESDAY
            4 -> Calendar.THURSDAY
            5 -> Calendar.FRIDAY
            6 -> Calendar.SATURDAY
            7 -> Calendar.SUNDAY
            else -> Calendar.MONDAY
        }

        calendar.set(Calendar.DAY_OF_WEEK, dayOfTheWeekCalendar)
        val currentTimestamp = System.currentTimeMillis()

        // The one-minute margin moves an occurrence that is about to fire to the following week,
        // so no alarm is set for a time that has already passed. The product 604,800,000 still
        // fits in an Int.
        val timeInMills = if (currentTimestamp + 1000 * 60 > calendar.timeInMillis) {
            calendar.timeInMillis + (1000 * 60 * 60 * 24 * 7)
        } else {
            calendar.timeInMillis
        }
        return timeInMills
    }

    /**
     * Runs asynchronously on Main, so exactAlarmsAllowed updates after the caller returns.
     */
    private fun launchAutosaveJob(){
        scope.launch(Dispatchers.Main) {
            exactAlarmsAllowed.value = canScheduleExactAlarms()
        }
    }


    /**
     * Fire-and-forget; any exception from rescheduleAll is swallowed by the scope's handler.
     */
    fun launchRefreshJob() {
        scope.launch(Dispatchers.Main) {
            rescheduleAll()
        }
    }


    /**
     * Fire-and-forget, like launchRefreshJob.
     */
    fun launchSyncJob() {
        scope.launch(Dispatchers.Main) {
            startAutosave()
        }
    }

    // After a purchase change or a notification setting change: downgrade or unlock, then keep the
    // 12-hour level and higher/lower alarm in step.
    suspend fun refresh() {
        runAutosaveCycle()
        alarmReschedule(this)
    }



    /**
     * The interval is an offset in milliseconds from now, and the alarm is one-shot. The previous
     * alarm is cancelled first, so only one is pending. setExactAndAllowWhileIdle is absent before
     * API 23, and there the NoSuchMethodError falls back to setExact.
     */
    suspend fun startAutosaveWithInterval(interval: Long) {
        println("========================== startAutosaveWithInterval $interval")
        if (canScheduleExactAlarms()) {
            alarmManager.cancel(buildType0Intent())
            try {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + interval,
                    buildType0Intent()
                )
            } catch (e: NoSuchMethodError) {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + interval,
                    buildType0Intent()
                )
            }
        } else {
            // Without exact-alarm access nothing is scheduled; only the denial flag is recorded.
            preferences.setAlarmPermissionDenied(true)
        }
    }


    /**
     * If the premium check throws, the method returns with no changes. Otherwise a non-premium
     * user has the pressure unit cleared and the autosave interval forced to 24 hours, unless it
     * is 0 (off). For example, a 6-hour interval becomes 86,400,000 ms and is rearmed at once.
     * Level and higher/lower notifications are also switched off, and every row after the first is
     * locked.
     */
    suspend fun runAutosaveCycle() {

        val purchaseEnabled = try {
             AdsPolicy.isPremium()
        } catch (e: Exception) {
            return
        }
        if (purchaseEnabled) {
            processNotifications(true)
        } else {
            // firstOrNull takes the flow's current value, so the setter runs only when a unit is
            // stored.
            if (preferences.pressureUnit2.firstOrNull() != null) {
               preferences.setPressureUnitValue(null)
            }

            val autoSaveInterval = preferences.getAutoSaveInterval()
            if (autoSaveInterval != TimeUnit.HOURS.toMillis(24) && autoSaveInterval != 0L) {
               preferences.setAutoSaveInterval(TimeUnit.HOURS.toMillis(24))
                startAutosave()
            }

            if (preferences.isNotificationEnabled()) {
                preferences.setLevelNotificationsOn(false)
            }

            if (preferences.isAlarmEnabled()) {
                preferences.setHigherLowerNotificationEnabled(false)
            }

            processNotifications(false)
        }
    }

    /**
     * Does nothing for an empty list. On the premium path the rows are rewritten only if at least
     * one is locked; then every row is marked unlocked, reinserted and rescheduled. The chained
     * also blocks simply run in sequence.
     */
    suspend fun processNotifications(purchaseEnabled: Boolean) {
       val list = timeBasedDataRepository.getAllNotifications()
        if (list.isNotEmpty()) {
            if (purchaseEnabled) {
                list.filter { it.isLocked }.let { lockedNotifications ->
                    if (lockedNotifications.isNotEmpty()) {
                        val unlockedNotifications = list.toMutableList()
                        unlockedNotifications.forEach { it.isLocked = false }.also {
                            unlockedNotifications.forEach {
                                timeBasedDataRepository.insertNotification(
                                    it
                                )
                            }
                        }.also {
                            rescheduleAll()
                        }
                    }
                }
            } else {
                // without a purchase only the first notification stays active
                if (list.size > 1) {
                    // addNotification locks each of these rows and cancels their alarms.
                    list.subList(
                        1,
                        list.size
                    ).forEach { addNotification(it) }
                }
            }
        }
    }


    /**
     * For each row, its alarms are cancelled first; only unlocked rows are then passed to
     * onNotificationAdded, which writes the row through addNotification and schedules it again.
     */
    suspend fun rescheduleAll() {
       timeBasedDataRepository.getAllNotifications().forEach { notification ->
            val no = notification.toNotification(locked = notification.isLocked)
            cancelNotifications(no)
            if (!notification.isLocked) {
                onNotificationAdded(
                    notification
                )

            }
        }
    }


    /**
     * Differs from startAutosave by also refreshing exactAlarmsAllowed and rescheduling every
     * notification.
     */
    suspend fun restartAutosave() {
        val intent = buildType0Intent()
        alarmManager.cancel(intent)
        launchAutosaveJob()
        if (preferences.getAutoSaveInterval() != 0L) {
            startAutosaveWithInterval(preferences.getAutoSaveInterval())
        }
        rescheduleAll()
    }


    /**
     * An interval of 0 means autosave is off: the pending alarm is only cancelled.
     */
    suspend fun startAutosave() {
        val intent = buildType0Intent()
        alarmManager.cancel(intent)
        if (preferences.getAutoSaveInterval() != 0L) {
            startAutosaveWithInterval(
                preferences.getAutoSaveInterval()
            )
        }
    }

    /**
     * The stored version is looked up by id and its alarms are cancelled before the insert,
     * because its old time and weekdays cannot be recovered afterwards. The update is then
     * scheduled as unlocked, whatever its isLocked value.
     */
    suspend fun onNotificationUpdated(updated: TimeBasedNotificationData) {
        if (!canScheduleExactAlarms()) {
            preferences.setAlarmPermissionDenied(true)
        } else {
            val notification = updated.toNotification(locked = false)
            timeBasedDataRepository.getAllNotifications().firstOrNull { it.id == updated.id }?.let {
                cancelNotifications(it.toNotification(locked = it.isLocked))
            }
            timeBasedDataRepository.insertNotification(updated)
            cancelNotifications(notification)
            buildNotificationAlarms(
                notification
            ).forEach {
                try {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        it.second,
                        it.first
                    )
                } catch (e: NoSuchMethodError) {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        it.second,
                        it.first
                    )
                }
            }
            rearmActiveNotifications()
        }
    }

    // Alarms are shared by notifications with the same weekday and time, so the active ones are
    // scheduled again after a cancel.
    private suspend fun rearmActiveNotifications() {
        // Returns silently; the denial flag is not set here.
        if (!canScheduleExactAlarms()) return
        timeBasedDataRepository.getAllNotifications().filter { !it.isLocked }.forEach { active ->
            buildNotificationAlarms(active.toNotification(locked = false)).forEach {
                try {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, it.second, it.first)
                } catch (e: NoSuchMethodError) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, it.second, it.first)
                }
            }
        }
    }

    /**
     * Without exact-alarm access the row is neither stored nor scheduled; only the flag is set.
     */
    suspend fun onNotificationAdded(
        added: TimeBasedNotificationData
    ) {
        if (!canScheduleExactAlarms()) {
            println("======= onAdd wtf")
            preferences.setAlarmPermissionDenied(true)
        } else {
            println("======= onAdd ???? $added")
            val no = added.toNotification(locked = false)
            timeBasedDataRepository.addNotification(added)
            buildNotificationAlarms(
                no
            ).forEach {
                try {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        it.second,
                        it.first
                    )
                } catch (e: NoSuchMethodError) {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        it.second,
                        it.first
                    )
                }
            }
        }
    }

    suspend fun getNotifications(): List<TimeBasedNotificationData> = timeBasedDataRepository.getAllNotifications()

    // A deleted notification's alarms are cancelled, then its row is removed.
    suspend fun onNotificationDeleted(deleted: TimeBasedNotificationData) {
        cancelNotifications(deleted.toNotification(locked = deleted.isLocked))
        timeBasedDataRepository.deleteNotification(deleted.id)
        rearmActiveNotifications()
    }

    /**
     * Locks the row with note.id and cancels the alarms its time and weekdays map to. It then
     * rearms the unlocked rows, so that any sharing those request codes keep their alarms.
     */
    suspend fun addNotification(note: TimeBasedNotificationData) {
        val no = note.toNotification(locked = false)
        timeBasedDataRepository.lockNotification(note.id)
        cancelNotifications(no)
        rearmActiveNotifications()
    }

    /**
     * Cancelling matches only if the time of day and weekdays equal those used when scheduling,
     * since they determine the request codes.
     */
    fun cancelNotifications(notifications: Notification2) {
        buildNotificationAlarms(
            notifications
        ).forEach {
            alarmManager.cancel(it.first)
        }
    }

    /**
     * The widget update alarm uses request code 2080.
     */
    fun buildType10Intent(): PendingIntent {
        val intent = Intent(context, AutosaveBroadcastReceiver::class.java).apply {
            putExtra("type", 10)
        }
        return PendingIntent.getBroadcast(
            context,
            2080,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * Only a positive interval is armed, and the pending alarm is not cancelled first.
     */
    suspend fun startAutosaveIfNotNull() {
        if (preferences.getAutoSaveInterval() > 0L) {
            startAutosaveWithInterval(preferences.getAutoSaveInterval())
        }
    }


    /** The hourly widget update fired: its flag is cleared, so that scheduleUpdate sets the next one. */
    suspend fun withScheduleUpdateWidget() {
        clearWidgetState(this)
        scheduleUpdate(this)
    }

    /** No widget is placed: the hourly update is cancelled and its flag cleared. */
    suspend fun withCancelUpdatesWidget() {
        cancelWidgetUpdates()
        clearWidgetState(this)
    }

    /**
     * The type 10 alarm is cancelled at once, with any exception ignored. The type 2 alarm is
     * cancelled later, in a job on Main.
     */
    fun cancelWidgetUpdates() {
        try {
            println("======= WIDGET SHOULD CANCEL UPDATE")
            alarmManager.cancel(buildType10Intent())
        } catch (e: Exception) {
        }
        scope.launch(Dispatchers.Main) {
            alarmManager.cancel(buildType2Intent())
        }
    }


}

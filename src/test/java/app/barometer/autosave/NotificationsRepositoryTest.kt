/*
 * Checks how NotificationsRepository turns stored settings into alarms, by reading back the
 * PendingIntents held by the shadow AlarmManager. A time-based notification gets one alarm per
 * weekday, with a request code built from the weekday and the minute of the day. Autosave gets a
 * single alarm with request code 1050, and the "type" extra tells the two kinds apart (1 and 0).
 * Setup allows exact alarms, installs a LifecycleManager and clears every purchase flag, so each
 * test runs as an unpaid user.
 */
package app.barometer.autosave

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.booleanPrefKey
import app.barometer.data.TimeBasedNotificationRepository
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.di.ComponentApp
import app.lifecycle.LifecycleManager
import app.model.TimeBasedNotificationData
import java.time.DayOfWeek
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class NotificationsRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component =
        (context as ComponentApp).component
    /**
     * Fetched from the component and cast, so any change in what mainViewModel provides breaks
     * every test here.
     */
    private val repository = component.mainViewModel.get() as NotificationsRepository
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The billing store lives in the lifecycle library, as App.onCreate starts it.
        LifecycleManager.instance = LifecycleManager(context as ComponentApp)
        // unpaid: the billing store lives as long as the process
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
    }

    @After
    fun tearDown() {
        // Cleared so later tests do not inherit this LifecycleManager.
        LifecycleManager.instance = null
    }

    @Test
    fun timeBasedNotificationGetsOneAlarmPerWeekdayAtItsNextOccurrence() = runBlocking {
        val now = System.currentTimeMillis()
        repository.onNotificationAdded(
            TimeBasedNotificationData("a", 1, 8, 30, listOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), false)
        )

        // Only alarms whose intent has type 1 are time-based; this filter keeps any autosave alarm
        // out.
        val scheduled = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getIntExtra("type", -1) == 1 }
        // request code 2050 + weekday * 2000 + minute of the day (8:30 = 510)
        assertEquals(setOf(2050 + 2000 + 510, 2050 + 6000 + 510), scheduled.map { shadowOf(it.operation).requestCode }.toSet())
        // Monday counts as weekday 1 and Wednesday as 3: 2050 + 2000 + 510 = 4560 and 2050 + 6000
        // + 510 = 8560.
        scheduled.forEach { alarm ->
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
            assertEquals(30, at.get(Calendar.MINUTE))
            // Each alarm is the next occurrence: strictly after now and at most seven days ahead.
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + TimeUnit.DAYS.toMillis(7))
            assertEquals(1, shadowOf(alarm.operation).savedIntent.getIntExtra("type", -1))
        }
        val days = scheduled.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.get(Calendar.DAY_OF_WEEK) }
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY), days.toSet())
    }

    @Test
    fun deletingOrMovingOneNotificationLeavesTheAlarmsOfTheOthers() = runBlocking {
        val mondayAt830 = 2050 + 2000 + 510
        val a = TimeBasedNotificationData("a", 1, 8, 30, listOf(DayOfWeek.MONDAY), false)
        val b = TimeBasedNotificationData("b", 2, 8, 30, listOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), false)
        repository.onNotificationAdded(a)
        repository.onNotificationAdded(b)
        fun codes() = alarms.scheduledAlarms.map { shadowOf(it.operation) }
            .filter { it.savedIntent.getIntExtra("type", -1) == 1 }.map { it.requestCode }.toSet()

        // the two share Monday 8:30: it stays for a when b goes
        repository.onNotificationDeleted(b)
        // The request code depends only on weekday and time, so a and b shared the Monday code
        // 4560, and deleting b must keep it for a.
        assertEquals(setOf(mondayAt830), codes())

        // moved to 9:00, its 8:30 alarm goes
        repository.onNotificationUpdated(a.copy(hour = 9, minute = 0))
        // 9:00 is minute 540, so a's Monday code moves from 4560 to 4590, and 4560 is gone.
        assertEquals(setOf(2050 + 2000 + 540), codes())
    }

    @Test
    fun autosaveAlarmFiresOneIntervalLaterAndIsReplacedNotDoubled() = runBlocking {
        repository.preferences.setAutoSaveInterval(TimeUnit.HOURS.toMillis(6))
        val before = System.currentTimeMillis()
        repository.startAutosave()
        // Called twice on purpose: single() below fails if two autosave alarms remain.
        repository.startAutosave()

        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == 1050 }
        assertEquals(1050, shadowOf(alarm.operation).requestCode)
        assertEquals(0, shadowOf(alarm.operation).savedIntent.getIntExtra("type", -1))
        // The trigger lies six hours after some moment between before and this check, so both
        // bounds hold.
        assertTrue(alarm.triggerAtTime >= before + TimeUnit.HOURS.toMillis(6))
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(6))
    }

    @Test
    fun unpaidUserKeeps24HourAutosaveAndOnlyTheFirstTimeBasedNotification() = runBlocking {
        val preferences = repository.preferences
        preferences.setAutoSaveInterval(TimeUnit.HOURS.toMillis(3))
        preferences.setLevelNotificationsOn(true)
        preferences.setHigherLowerNotificationEnabled(true)
        repository.onNotificationAdded(TimeBasedNotificationData("a", 1, 7, 0, listOf(DayOfWeek.TUESDAY), false))
        repository.onNotificationAdded(TimeBasedNotificationData("b", 2, 9, 15, listOf(DayOfWeek.THURSDAY), false))

        // One cycle applies the unpaid limits: the interval is raised to 24 h, both switches read
        // back off, and the second notification is locked while the first stays open.
        repository.runAutosaveCycle()

        assertEquals(TimeUnit.HOURS.toMillis(24), preferences.getAutoSaveInterval())
        assertEquals(false, preferences.isNotificationEnabled())
        assertEquals(false, preferences.isAlarmEnabled())
        val stored = (component.dataRepository.get() as TimeBasedNotificationRepository).getAllNotifications()
        assertEquals(mapOf("a" to false, "b" to true), stored.associate { it.id to it.isLocked })
        // the locked one has no alarm left; the first one and the autosave keep theirs
        val codes = alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode }.toSet()
        // The expected codes are autosave's 1050 and a's Tuesday 7:00 as 2050 + 4000 + 420 = 6470;
        // b's Thursday 9:15, 2050 + 8000 + 555 = 10605, must be absent.
        assertEquals(setOf(1050, 2050 + 4000 + 420), codes.intersect(setOf(1050, 2050 + 4000 + 420, 2050 + 8000 + 555)))
    }
}

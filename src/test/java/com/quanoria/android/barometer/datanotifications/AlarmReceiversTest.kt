/*
 * Robolectric tests, on ComponentApp, of how the alarm receivers re-arm. Each test first stores a
 * setting or notification through the repository taken from the app component. It then sends a
 * broadcast, either to the app's package or straight to AutosaveBroadcastReceiver. Finally it
 * polls the shadow AlarmManager, idling the main looper, until the expected alarm shows up. Exact
 * alarms are allowed before each test; one test turns them off for a moment.
 */
package com.quanoria.android.barometer.datanotifications

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.barometer.autosave.NotificationsRepository
import app.di.ComponentApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AlarmReceiversTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The component's mainViewModel is cast to NotificationsRepository; its preferences and
     * onNotificationAdded are how each test stores its setting before the broadcast.
     */
    private val repository = ((context as ComponentApp).component)
        .mainViewModel.get() as NotificationsRepository
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    private fun autosaveAlarmSet(): Boolean {
        // the receivers re-arm off the main thread while the broadcast is pending
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // An alarm counts as the autosave one when its PendingIntent's request code is 1050.
            // Up to 100 rounds of 50 ms give the receivers about 5 s.
            if (alarms.scheduledAlarms.any { shadowOf(it.operation).requestCode == 1050 }) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun afterARebootTheAutosaveAlarmIsSetAgain() {
        runBlocking { repository.preferences.setAutoSaveInterval(TimeUnit.HOURS.toMillis(24)) }
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        assertTrue(autosaveAlarmSet())
    }

    @Test
    fun whenExactAlarmsAreAllowedAgainTheAlarmsAreSetAgain() {
        // Exact alarms are off while the 24-hour interval is saved and on again before the
        // broadcast, so the alarm looked for is one set after the permission change.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        runBlocking { repository.preferences.setAutoSaveInterval(TimeUnit.HOURS.toMillis(24)) }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        context.sendBroadcast(
            Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED").setPackage(context.packageName)
        )
        assertTrue(autosaveAlarmSet())
    }

    @Test
    fun theAutosaveAlarmStartsTheServiceForOneSaveAndRearms() {
        runBlocking { repository.preferences.setAutoSaveInterval(TimeUnit.HOURS.toMillis(3)) }
        shadowOf(context as Application).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        // Extra type 0 with a 3-hour interval; besides re-arming, the receiver is expected to
        // start the service with service_type autosave.
        context.sendBroadcast(Intent(context, AutosaveBroadcastReceiver::class.java).putExtra("type", 0))
        assertTrue(autosaveAlarmSet())
        val started = shadowOf(context as Application).nextStartedService
        assertEquals("autosave", started?.getStringExtra("service_type"))
    }

    @Test
    fun aTimeBasedAlarmIsSetAgainForTheNextWeek() {
        val monday = listOf(java.time.DayOfWeek.MONDAY)
        runBlocking { repository.onNotificationAdded(app.model.TimeBasedNotificationData("a", 1, 6, 0, monday, false)) }
        // Every alarm scheduled by adding the notification is cancelled, so what the loop sees
        // afterwards comes from the receiver.
        alarms.scheduledAlarms.toList().forEach { (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation!!) }
        context.sendBroadcast(Intent(context, AutosaveBroadcastReceiver::class.java).putExtra("type", 1))
        // return@repeat ends only the current round. Once an alarm shows, the remaining rounds
        // still idle the looper but skip the sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (alarms.scheduledAlarms.isNotEmpty()) return@repeat
            Thread.sleep(50)
        }
        // Exactly one alarm must be left, with request code 2050 + 2000 + 360 = 4410.
        assertEquals(listOf(2050 + 2000 + 360), alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode })
    }
}

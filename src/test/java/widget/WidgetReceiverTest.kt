package widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentApp
import com.quanoria.android.barometer.altimeter.MainActivity
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** The widget receivers with the program's singletons: scheduling and cancelling the hourly update; the upsell tap's target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class WidgetReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<ComponentApp>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun exactAlarmsAllowed() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /** Runs the main looper until [done], while the tasks wait for the settings store. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun widgetAlarms() = alarms.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.getIntExtra("type", -1) == 10
    }

    @Test
    fun theFirstWidgetSchedulesTheHourlyUpdate() {
        val receiver = BarometerWidgetReceiver()
        val sent = System.currentTimeMillis()
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        until { widgetAlarms().isNotEmpty() }
        val alarm = widgetAlarms().single()
        assertEquals(AlarmManager.RTC, alarm.type)
        assertTrue(alarm.triggerAtTime - sent in 3_600_000L..3_610_000L)
    }

    @Test
    fun removingTheLastWidgetCancelsTheHourlyUpdate() {
        val receiver = BarometerWidgetReceiver()
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        until { widgetAlarms().isNotEmpty() }
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        until { widgetAlarms().isEmpty() }
    }

    @Test
    fun theUpsellTapOpensTheSubscription() {
        LaunchWidgetActivity(0, BarometerGlanceWidget(), app).invoke()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("show_subscription", false))
    }

    @Test
    fun theServicesRefreshBroadcastReachesTheReceivers() {
        // As AutosaveWorkService sends it after a reading.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("WidgetIds", intArrayOf()))
        until { widgetAlarms().isNotEmpty() }
    }
}

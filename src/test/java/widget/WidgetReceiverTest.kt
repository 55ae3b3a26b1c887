package widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSystemClock

/** The widget receivers in the started program: the hourly update, set when a widget is placed, again each time it fires, cancelled with the last widget. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
class WidgetReceiverTest {
    private val app = Host.context
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun exactAlarmsAllowed() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    @After
    fun reset() = Host.resetApp()

    private fun widgetAlarms() = alarms.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.getIntExtra("type", -1) == 10
    }

    @Test
    fun theHourlyUpdateIsSetAgainEachTimeItFires() {
        val placed = System.currentTimeMillis()
        Host.placeWidget(BarometerWidgetReceiver::class.java.name)
        assertTrue(Host.idleUntil { widgetAlarms().isNotEmpty() })
        var alarm = widgetAlarms().single()
        assertEquals(AlarmManager.RTC, alarm.type)
        assertTrue(alarm.triggerAtTime - placed in 3_600_000L..3_610_000L)
        // The hour passes and the alarm fires, twice: each time the next one is set.
        repeat(2) {
            ShadowSystemClock.advanceBy(Duration.ofHours(1))
            val fired = alarm
            alarms.fireAlarm(fired)
            assertTrue(Host.idleUntil { widgetAlarms().any { it.triggerAtTime > fired.triggerAtTime } })
            alarm = widgetAlarms().single()
            assertEquals(AlarmManager.RTC, alarm.type)
        }
    }

    @Test
    fun removingTheLastWidgetCancelsTheHourlyUpdate() {
        val receiver = Intent().setClass(app, BarometerWidgetReceiver::class.java)
        app.sendBroadcast(Intent(receiver).setAction(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        assertTrue(Host.idleUntil { widgetAlarms().isNotEmpty() })
        // As the host sends it once no widget of the app is left.
        app.sendBroadcast(Intent(receiver).setAction(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertTrue(Host.idleUntil { widgetAlarms().isEmpty() })
    }
}

package widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentApp
import com.quanoria.android.barometer.altimeter.MainActivity
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver
import app.model.CurrentBarometricData
import app.preferences.BarometerRepository
import app.barometer.flow.SettingsRepository
import app.units.PressureUnit
import app.forecast.ForecastPoint
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import widget.model.WeatherUiState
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

    @Test
    fun theWidgetStateIsTheSavedCurrentDataInTheChosenUnits() {
        val barometer = app.component.sessionManager.get() as BarometerRepository
        val forecast = listOf(ForecastPoint(1_800_000_000_000L, 1012f, 990f), ForecastPoint(1_800_003_600_000L, 1014f, 992f))
        val read = CoroutineScope(Dispatchers.IO).async {
            val settings = app.component.preferencesDataSource.get() as SettingsRepository
            // after the first start's migration, which sets the locale's units
            settings.settingsFlow.first { it.wasFirstTimeSettings }
            settings.setPressureUnit(PressureUnit.HPA)
            barometer.saveWidgetData(CurrentBarometricData(Date(1_799_999_900_000L), 1011.5f, 989.25f, "Oslo", 59.9, 10.7, 200f, 15f, 67.8f, null, forecast))
            WidgetDataStoreProvider().getDataStore(app, "Home").data.first() as WeatherUiState
        }
        until { read.isCompleted }
        val state = runBlocking { read.await() }
        assertEquals(listOf("1011.50", "989.25", "67"), listOf(state.seaLevelPressure.first, state.groundPressure.first, state.cloudiness!!.first))
        assertEquals(listOf(1012f, 1014f), state.chartEntries.map { it.entry.value })
    }
}

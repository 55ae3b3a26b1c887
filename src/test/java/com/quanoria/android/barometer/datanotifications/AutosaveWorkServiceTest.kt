package com.quanoria.android.barometer.datanotifications

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.barometer.flow.SettingsRepository
import app.di.ComponentApp
import app.model.BarometricData
import app.preferences.BarometerRepository
import app.weather.WeatherRepository
import app.widget.HumidityItem
import app.widget.LevelEntry
import app.widget.PressureChangeEntry
import app.widget.WidgetUpdate
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AutosaveWorkServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as ComponentApp).component
    private val preferences = component.preferencesDataSource.get() as SettingsRepository
    private val storage = component.sessionManager.get() as BarometerRepository

    init {
        shadowOf(context as Application).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    /** Lets the first start's settings migration (it runs on the main looper) finish, as the app does before any save. */
    @org.junit.Before
    fun settingsMigrated() {
        repeat(500) {
            if (kotlinx.coroutines.runBlocking { preferences.settingsFlow.first().wasFirstTimeSettings }) return
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private val started = ArrayList<org.robolectric.android.controller.ServiceController<AutosaveWorkService>>()

    /** Ends the services, which stops their sensor collection. */
    @After
    fun stopServices() = started.forEach { it.destroy() }

    private fun startedFor(vararg types: String): AutosaveWorkService {
        val intent = Intent(context, AutosaveWorkService::class.java).putExtra("service_type", types[0])
        if (types.size > 1) intent.putExtra("service_type_2", types[1])
        return Robolectric.buildService(AutosaveWorkService::class.java, intent).also { started.add(it) }.create().startCommand(0, 1).get()
    }

    private fun postedTexts(): List<String> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it).contentText.toString() }

    private fun reading(pressure: Float) =
        BarometricData(0L, Date(), pressure, "Kraków, Poland", 50.06, 19.94, 219f, 12f, null, false, null, null, null, null)

    @Test
    fun theServiceTheReceiverStartsGoesForeground() {
        shadowOf(context as Application).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        context.sendBroadcast(Intent(context, AutosaveBroadcastReceiver::class.java).putExtra("type", 10))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(context as Application).nextStartedService }
            .first { it.component?.className == AutosaveWorkService::class.java.name }
        val service = Robolectric.buildService(AutosaveWorkService::class.java, intent).also { started.add(it) }.create().startCommand(0, 1).get()
        // the startup runs off the main thread; startForeground must come within seconds of the start
        repeat(500) { if (shadowOf(service).lastForegroundNotification == null) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals("Collecting pressure data", shadowOf(shadowOf(service).lastForegroundNotification).contentText.toString())
    }

    @Test
    fun autosaveStoresOneReadingAndAtMostOnePer20Minutes() = runBlocking {
        val service = startedFor("autosave")
        AutosaveWorkService.dispatchNotifications(service, listOf(WidgetUpdate(reading(1001f))))
        AutosaveWorkService.dispatchNotifications(service, listOf(WidgetUpdate(reading(1002f))))
        val saved = suspend { storage.getItemsInRange(Date(0), Date(System.currentTimeMillis() + 1000)) }
        // the saves run in the background: wait for the first, then give a second one time to show
        repeat(100) { if (saved().isEmpty()) delay(50) }
        delay(500)
        assertEquals(listOf(1001f), saved().map { it.value })
    }

    @Test
    fun timeBasedAlarmPostsTheCurrentPressure() = runBlocking {
        val service = startedFor("time_based_notification")
        AutosaveWorkService.dispatchNotifications(service, listOf(HumidityItem(1013.2f)))
        assertEquals(1, postedTexts().size)
        assertEquals(true, postedTexts().single().matches(Regex("Current pressure \\d.*")))
    }

    /** Started for a notification and the autosave, the service stops itself once the notification is posted. */
    @Test
    fun theServiceStopsItselfOnceItsNotificationIsPosted() = runBlocking {
        // with a location permission the startup keeps the service running
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = startedFor("time_based_notification", "autosave")
        AutosaveWorkService.dispatchNotifications(service, listOf(HumidityItem(1013.2f)))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(true, shadowOf(service).isStoppedBySelf)
    }

    /** Runs [work] off the main thread while driving the main looper, which the settings store and the widget refresh use. */
    private fun drivingMainLooper(work: suspend () -> Unit) {
        val done = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).async { work() }
        repeat(500) { if (!done.isCompleted) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        runBlocking { done.await() }
    }

    @Test
    fun levelNotificationPostsTheCrossing() {
        val service = startedFor("level_notifications")
        drivingMainLooper {
            // as the level screen saves it: above the level 1000 hPa, so a fall is awaited
            preferences.setLevelNotificationsOn(true)
            preferences.setLevelPressure(1000f)
            preferences.setLevelCheckForRising(false)
            preferences.setLevelBasePressure(1005f)
            AutosaveWorkService.dispatchNotifications(service, listOf(LevelEntry(998f)))
        }
        // the locale's default unit is inHg: 998 hPa
        assertEquals(listOf("Pressure dropped to 29.47 inHg"), postedTexts())
    }

    /**
     * Through the service's own data: the level check takes the sea-level pressure that the screen
     * shows, never the sensor's value (995 hPa on the ground, 1021 at sea level, level 1000).
     */
    @Test
    fun levelChecksTheSeaLevelPressureOfTheScreen() {
        // The framework's clock runs on the real date, like the server's weather.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        LocalServer.start()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true)
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        shadowOf(context.getSystemService(SensorManager::class.java)).addSensor(sensor)
        fun feedUntil(hPa: Float, done: () -> Boolean) {
            repeat(300) {
                if (done()) return
                shadowOf(context.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(hPa)).build())
                shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 50.0; longitude = 20.0; accuracy = 5f; time = System.currentTimeMillis()
                })
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }
        // the weather there, as the app fetches it, says 1021 hPa at sea level
        val weather = component.webcamMapper.get() as WeatherRepository
        runBlocking { weather.getWeather(50.0, 20.0) }
        weather.cachedWeather!!.pressure = 1021f
        drivingMainLooper {
            preferences.setLevelNotificationsOn(true)
            preferences.setLevelPressure(1000f)
            preferences.setLevelCheckForRising(false)
            preferences.setLevelBasePressure(1021f)
        }
        startedFor("level_notifications")
        val checked = { runBlocking { preferences.settingsFlow.first().currentRecordedPressure } }
        feedUntil(995f) { checked() != 0f }
        val levelTexts = { postedTexts().filter { it.startsWith("Pressure") } }
        assertEquals(1021f, checked(), 2f)
        assertEquals(listOf<String>(), levelTexts())
        // a real fall, on the ground and at sea level, across the level: the next start posts it
        stopServices()
        started.clear()
        weather.cachedWeather!!.pressure = 998f
        startedFor("level_notifications")
        feedUntil(972f) { levelTexts().isNotEmpty() }
        LocalServer.stop()
        assertEquals(true, levelTexts().single().startsWith("Pressure dropped to 29."))
    }

    @Test
    fun higherLowerPostsTheChangeAndThePressure() {
        val service = startedFor("higher_lower_notification")
        drivingMainLooper {
            AutosaveWorkService.dispatchNotifications(service, listOf(PressureChangeEntry(-3.5f, 1008.5f)))
        }
        assertEquals(listOf("Pressure dropped by 0.10 inHg, now 29.78 inHg"), postedTexts())
        assertEquals(1008.5f, runBlocking { preferences.settingsFlow.first().higherLowerNotificationsPressure })
    }
}

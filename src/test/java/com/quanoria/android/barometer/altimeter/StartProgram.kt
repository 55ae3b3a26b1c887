package com.quanoria.android.barometer.altimeter

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import java.io.File
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): opens the program under Robolectric and prints what the screen shows.
 * Properties: start.pressure (hPa), start.location (lat,lon), start.extras (key=value,...),
 * start.qualifiers (the device's resource qualifiers, e.g. h2000dp for a tall screen), start.exactAlarms
 * (true: the user allowed exact alarms),
 * start.clicks (labels to click, in order, separated by |; label:=value types into the field of that label,
 * type:text into the first field with its keyboard action), start.screenshot (file name),
 * start.widget (a widget receiver to place, e.g. BarometerWidgetReceiver2, with :WxH its size in dp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProcessStart::class, UntracedDevice::class, DeviceGeocoder::class])
class StartProgram {
    @Test
    fun start() {
        val extras = System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=') to (it.substringAfter('=').toBooleanStrictOrNull() ?: it.substringAfter('=')) }
        // The device: today's clock, a barometer when a reading is given, location allowed when a
        // place is, and the app's servers on this machine.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        val pressure = System.getProperty("start.pressure")?.toFloat()
        val location = System.getProperty("start.location")?.split(',')?.map { it.toDouble() }
        if (pressure != null) shadowOf(Host.context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true)
        if (location != null) shadowOf(Host.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.getProperty("start.qualifiers")?.let(RuntimeEnvironment::setQualifiers)
        val activity = Host.launch(extras)
        repeat(10) {
            location?.let { Host.feedLocation(it[0], it[1]) }
            pressure?.let { Host.feedPressure(it) }
            // The servers answer on their own threads, in real time.
            Host.idle(300); Thread.sleep(100)
        }
        System.getProperty("start.clicks")?.split('|')?.filter { it.isNotBlank() }?.forEach { if (it.startsWith("type:")) Host.type(activity, it.removePrefix("type:")) else Host.click(activity, it) }
        val widget = System.getProperty("start.widget")?.split(':')?.let { Host.placeWidget("com.quanoria.android.barometer.widget." + it[0], it.getOrNull(1)?.split('x')?.map(String::toInt)) }
        repeat(10) { Host.idle(200); Thread.sleep(100) }
        println("---- screen ----")
        Host.texts(activity).forEach(::println)
        val file = File("target/start/" + System.getProperty("start.screenshot", "screen.png"))
        Host.screenshot(activity, file)
        println("---- screenshot: $file ----")
        widget?.let { println("---- widget ----"); Host.widgetTexts(it).forEach(::println) }
    }
}

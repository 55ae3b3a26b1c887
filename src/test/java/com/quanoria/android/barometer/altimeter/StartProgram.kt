package com.quanoria.android.barometer.altimeter

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): opens the program under Robolectric and prints what the screen shows.
 * Properties: start.pressure (hPa), start.location (lat,lon), start.extras (key=value,...),
 * start.clicks (labels to click, in order, separated by |), start.screenshot (file name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
class StartProgram {
    @Test
    fun start() {
        val extras = System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=') to (it.substringAfter('=').toBooleanStrictOrNull() ?: it.substringAfter('=')) }
        val activity = Host.launch(extras)
        System.getProperty("start.location")?.split(',')?.let { Host.feedLocation(it[0].toDouble(), it[1].toDouble()) }
        System.getProperty("start.pressure")?.let { Host.feedPressure(it.toFloat()) }
        Host.idle()
        System.getProperty("start.clicks")?.split('|')?.filter { it.isNotBlank() }?.forEach { Host.click(activity, it) }
        Host.idle()
        println("---- screen ----")
        Host.texts(activity).forEach(::println)
        val file = File("target/start/" + System.getProperty("start.screenshot", "screen.png"))
        Host.screenshot(activity, file)
        println("---- screenshot: $file ----")
    }
}

package com.quanoria.android.barometer.altimeter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/**
 * The host's part under Robolectric: opens the program as a user would, feeds the device's sensor
 * and location, reads what the Compose screen shows, clicks by label and takes screenshots.
 */
object Host {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * App.onCreate configures process-wide singletons and refuses to run twice; Robolectric keeps
     * them between tests, so a test that started the app ends with this.
     */
    fun resetApp() {
        shown = null
        app.lifecycle.LifecycleManager.instance = null
        // androidx.startup remembers what it ran; a new process starts with nothing run.
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        firebase.FirebaseSetup.initialized = false
        libs.RecommendationLib.instance = null
        libs.BillingLib.instance = null
        purchases.BillingManager.instance = null
        app.ads2.AdsManager.configuration = null
        app.ads2.AdsManager.controller = null
        app.ads2.AdsManager.adsConfig = null
        mediation.AdsMediations.instance = null
        messaging.RemoteMessaging.instance = null
        app.analytics.AnalyticsHelper.instance = null
    }

    fun launch(extras: Map<String, Any> = emptyMap()): MainActivity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        extras.forEach { (key, value) -> if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        // Frames come with the clock, as on a screen: the placeholders' endless shimmer would
        // otherwise ask for the next frame at once, forever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shown = activity
        idle()
        return activity
    }

    private var shown: Activity? = null

    /** Lets the clock run, drawing the window as a screen does: Compose places what navigation brings in. */
    fun idle(millis: Long = 500) {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 3 + 1))
            shown?.window?.decorView?.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
    }

    fun feedPressure(hPa: Float) {
        val manager = context.getSystemService(SensorManager::class.java)!!
        val sensor = manager.getDefaultSensor(Sensor.TYPE_PRESSURE)
            ?: ShadowSensor.newInstance(Sensor.TYPE_PRESSURE).also { shadowOf(manager).addSensor(it) }
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(hPa))
                .setTimestamp(System.nanoTime()).build()
        )
    }

    fun feedLocation(latitude: Double, longitude: Double, altitude: Double? = null) {
        val manager = context.getSystemService(LocationManager::class.java)!!
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
            altitude?.let { this.altitude = it }
        }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(location)
    }

    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        // Every window: the activity's and those of dialogs and sheets.
        val global = WindowManagerGlobal.getInstance()
        val views = global.viewRootNames.mapNotNull { global.getRootView(it) }.ifEmpty { listOf(activity.window.decorView) }
        views.flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun label(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))

    /** The texts and descriptions the screen shows, top to bottom. */
    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull(::label).filter { it.isNotBlank() }

    /** Clicks the node labelled [text] (a clickable one first, else the first whose label contains it), or its clickable parent. */
    fun click(activity: Activity, text: String) {
        val all = nodes(activity)
        fun clickable(node: SemanticsNode) = generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val target = (all.firstOrNull { label(it) == text && clickable(it) } ?: all.firstOrNull { label(it) == text }
            ?: all.firstOrNull { label(it)?.contains(text) == true })
            ?: error("nothing on screen reads \"$text\": ${texts(activity)}")
        var node: SemanticsNode? = target
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        requireNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }.invoke()
        idle()
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

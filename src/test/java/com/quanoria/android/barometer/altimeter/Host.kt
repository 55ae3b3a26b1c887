package com.quanoria.android.barometer.altimeter

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.util.Xml
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.xmlpull.v1.XmlPullParser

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
        server.LocalServer.stop()
        // WorkManager too: its startup initializer sets it up once a process.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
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

    private fun nodes(activity: Activity): List<SemanticsNode> = windows(activity).flatten()

    /** The nodes of every window, bottom to top: the activity's and those of dialogs and sheets. */
    private fun windows(activity: Activity): List<List<SemanticsNode>> {
        val global = WindowManagerGlobal.getInstance()
        val views = global.viewRootNames.mapNotNull { global.getRootView(it) }.ifEmpty { listOf(activity.window.decorView) }
        return views.map { view ->
            val all = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
            roots(view).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            all
        }
    }

    private fun label(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))

    /** The texts and descriptions the screen shows, top to bottom. */
    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull(::label).filter { it.isNotBlank() }

    /**
     * Clicks the node labelled [text] (a clickable one first, else the first whose label contains it), or its clickable parent,
     * in the topmost window that shows it (an open dialog or sheet before the screen beneath);
     * "label:=value" types value into the text field of that label instead.
     */
    fun click(activity: Activity, text: String) {
        val typed = if (":=" in text) text.substringAfter(":=") else null
        val text = text.substringBefore(":=")
        fun clickable(node: SemanticsNode) = generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val all = windows(activity).lastOrNull { window -> window.any { label(it)?.contains(text) == true } }.orEmpty()
        // A field to type in is looked for last first: while a screen slides in, the one it replaces is listed before it.
        val target = (if (typed != null) all.lastOrNull { label(it) == text } else null)
            ?: (all.firstOrNull { label(it) == text && clickable(it) } ?: all.firstOrNull { label(it) == text }
                ?: all.firstOrNull { label(it)?.contains(text) == true })
            ?: error("nothing on screen reads \"$text\": ${texts(activity)}")
        var node: SemanticsNode? = target
        if (typed != null) {
            while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
            requireNotNull(node?.config?.getOrNull(SemanticsActions.SetText)?.action) { "\"$text\" is no text field" }.invoke(AnnotatedString(typed))
            return idle()
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        requireNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }.invoke()
        idle()
    }

    /** Types [text] into the first text field and presses the keyboard's action (search, done). */
    fun type(activity: Activity, text: String) {
        val field = { nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
        field().config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
        idle()
    }

    /**
     * Places a widget of [receiver] as a home screen does: binds an id at the size that the
     * receiver's provider info asks for (or [size] in dp), enables the receiver and sends the
     * update for that id; returns the id once the widget shows its views.
     */
    fun placeWidget(receiver: String, size: List<Int>? = null): Int {
        val manager = AppWidgetManager.getInstance(context)
        val component = ComponentName(context.packageName, receiver)
        val xml = context.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        val parser = context.resources.getXml(xml).apply { while (next() != XmlPullParser.START_TAG) Unit }
        val minimum = context.obtainStyledAttributes(Xml.asAttributeSet(parser), intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight))
        val density = context.resources.displayMetrics.density
        val info = AppWidgetProviderInfo().apply {
            provider = component
            minWidth = size?.let { (it[0] * density).toInt() } ?: minimum.getDimensionPixelSize(0, 0)
            minHeight = size?.let { (it[1] * density).toInt() } ?: minimum.getDimensionPixelSize(1, 0)
        }
        minimum.recycle()
        val id = ++placedWidgets
        shadowOf(manager).addBoundWidget(id, info)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        idleUntil { widgetTexts(id).isNotEmpty() }
        return id
    }

    /** Lets the clock run until [done], while WorkManager does its part on its own threads (up to 6 s on a busy machine). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            Thread.sleep(60)
            idle(200)
        }
        return done()
    }

    private var placedWidgets = 0

    /** The texts that the widget [id]'s views show, as its host draws them from the RemoteViews. */
    fun widgetTexts(id: Int): List<String> {
        fun walk(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)).filter { it.isNotBlank() }
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Dialogs and sheets are drawn over the screen where they lie.
        val global = WindowManagerGlobal.getInstance()
        global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it !== view }.forEach { window ->
            val at = IntArray(2).also(window::getLocationOnScreen)
            Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) }.let(window::draw)
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

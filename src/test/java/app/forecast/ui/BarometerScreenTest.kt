package app.forecast.ui

import android.Manifest
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.MainActivity
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock

/**
 * The barometer and altimeter screens as the program opens them: a device with a barometer reading
 * 1005 hPa at 48.2 N 16.4 E, the forecast and elevation from the local server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
class BarometerScreenTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        shadowOf(Host.context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true)
        shadowOf(Host.context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Host.launch()
        repeat(20) { Host.feedLocation(48.2, 16.4); feed(200) }
    }

    @After
    fun tearDown() {
        Host.resetApp()
    }

    /** Feeds a reading and lets the clock run; a drawn frame places a destination that navigation brought in. */
    private fun feed(millis: Long = 1000) {
        Host.feedPressure(1005f); Host.idle(millis); Thread.sleep(100)
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /** Clicks by label as the user does, then lets the screen settle (navigation fades take 700 ms). */
    private fun click(vararg labels: String) = labels.forEach { Host.click(activity, it); repeat(3) { feed() } }

    private fun texts() = Host.texts(activity)

    /** Every window's nodes: the screen's first, then those of dialogs and sheets. */
    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        fun roots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
        val global = WindowManagerGlobal.getInstance()
        global.viewRootNames.mapNotNull { global.getRootView(it) }.flatMap(::roots).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    private fun typeInto(text: String) {
        nodes().last { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Host.idle()
    }

    /** The last node that reads [label] (a dialog's button after the screen's), or the top bar's unlabelled icon at [icon]. */
    private fun press(label: String? = null, icon: Int = 0) {
        val clickable = nodes().filter { it.config.contains(SemanticsActions.OnClick) }
        val text = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        val node = if (label != null) clickable.last { text(it) == label }
            else clickable.filter { text(it) == null && it.boundsInRoot.top < 60f && it.boundsInRoot.left > 100f }.sortedBy { it.boundsInRoot.left }[icon]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(3) { feed() }
    }

    /** The program starts once a JVM (its singletons stay), so the jobs run one after another. */
    @Test
    fun barometerAndAltimeterJobs() {
        // Sea level and ground in the chosen unit, with the trend.
        click("hPa")
        val sea = texts()
        assertTrue(sea.toString(), sea.any { it.startsWith("In the next 1 hour pressure will") && it.endsWith("hPa") })
        assertFalse(sea.toString(), "1005.00 hPa" in sea)
        // The screen asks for the location permission it checks (coarse), which was not granted.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        // A measurement saved with well-being and notes.
        click("Save", "Great")
        typeInto("windy")
        press("Save")
        SQLiteDatabase.openDatabase(Host.context.getDatabasePath("barometer_db").path, null, 0).use { database ->
            database.rawQuery("SELECT count(*) FROM barometric_data WHERE notes = ?", arrayOf("windy")).use {
                it.moveToFirst(); assertTrue(it.getInt(0) == 1)
            }
            // The collector's current data, saved for the widgets.
            database.rawQuery("SELECT count(*) FROM current_barometric_data", null).use { it.moveToFirst(); assertTrue(it.getInt(0) > 0) }
        }
        // The weather and the weekly forecast sheets, from the local server.
        click(sea.first { it.endsWith("°F") || it.endsWith("°C") })
        assertTrue(texts().toString(), texts().any { it.startsWith("Humidity") })
        click("Check next week")
        assertTrue(texts().toString(), "Pressure forecast next days (hPa)" in texts())
        // The week's chart fills the sheet's width: its white points reach the right quarter, below the title.
        val sheet = WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }
        val chart = Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888).also { sheet.draw(Canvas(it)) }
        assertTrue((sheet.height / 4 until sheet.height).any { y -> (sheet.width * 3 / 4 until sheet.width).any { x -> chart.getPixel(x, y) == -1 } })
        click("Ground")
        assertTrue(texts().toString(), "1005.00 hPa" in texts())
        // The ground help, then calibration with a comma, then clearing it.
        press(icon = 0)
        assertTrue(texts().toString(), "Help ground" in texts())
        press("OK")
        press(icon = 1)
        typeInto("1010,5")
        press("Confirm")
        assertTrue(texts().toString(), "1010.50 hPa" in texts())
        press(icon = 1)
        press("Clear")
        assertTrue(texts().toString(), "1005.00 hPa" in texts())
        // The altimeter: the barometer source in feet.
        click("Altimeter", "ft AMSL", "Change sensor")
        press("Barometer")
        press("Save")
        assertTrue(texts().toString(), texts().any { it.endsWith(" ft AMSL") && it != "ft AMSL" })
        assertTrue(texts().toString(), "Your device have sensor info" in texts())
        // The saved measurement in this week's history, shown on a map.
        click("History")
        assertTrue(texts().toString(), "windy" in texts())
        press("Show on map")
        assertEquals("geo", shadowOf(Host.context as android.app.Application).nextStartedActivity?.data?.scheme)
        // History's sea-level pressure lies above the ground pressure, which is the sensor's.
        assertTrue(texts().toString(), texts().first { it.endsWith(" hPa") && it[0].isDigit() }.removeSuffix(" hPa").toFloat() > 1005f)
        click("Pressure")
        assertTrue(texts().toString(), "1005.00 hPa" in texts())
        // A chosen date range (this month's first day to today) keeps the chosen data type.
        click("Temperature", "Date range", LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), "Today,")
        press("OK")
        assertTrue(texts().toString(), texts().any { it.startsWith("Max ") && (it.endsWith("°F") || it.endsWith("°C")) })
    }
}

package app.settings4

import android.app.Activity
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog

/**
 * Time-based notifications from settings: the sheet adds a time on two weekdays, changes it and
 * deletes it; a time without weekdays is not added. Japanese, whose one-letter weekdays differ, so
 * that each day's toggle has a label of its own; a tall screen shows the whole settings list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (instrumentedPackages names it apart): the statics this program start leaves
// would otherwise meet the next whole-program test class.
@Config(shadows = [ProcessStart::class, UntracedDevice::class], qualifiers = "ja-h2000dp", instrumentedPackages = ["app.components"])
class TimeBasedActionsTest {
    @After
    fun reset() = Host.resetApp()

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.endsWith("TimeBasedNotification") }

    private fun awaitRow(activity: Activity, days: String, shown: Boolean) {
        repeat(20) { if (Host.texts(activity).contains(days) == shown) return; Host.idle() }
        assertEquals(Host.texts(activity).toString(), shown, Host.texts(activity).contains(days))
    }

    /** Opens the add sheet, taps the given weekdays (all are on at first) and taps Add. */
    private fun add(activity: Activity, toggled: String) {
        Host.click(activity, "Add")
        toggled.forEach { Host.click(activity, it.toString()) }
        Host.click(activity, "Add")
    }

    @Test
    fun aTimeIsAddedOnTwoWeekdaysChangedAndDeletedAndNoneWithoutWeekdays() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = Host.launch()
        Host.click(activity, "Settings")
        Host.click(activity, "Time based notifications")

        add(activity, "日月火水木金土")
        Host.idle()
        assertEquals(listOf("Time based notifications", "Add"), Host.texts(activity).take(2))
        assertEquals(emptyList<String>(), events())

        // Monday and Thursday stay on; the row shows the stored days.
        add(activity, "日火水金土")
        awaitRow(activity, "月 木 ", true)

        // Friday on, Monday off, saved into the same notification.
        Host.click(activity, "月 木 ")
        assertTrue(Host.texts(activity).containsAll(listOf("Save", "Delete")))
        Host.click(activity, "金")
        Host.click(activity, "月")
        Host.click(activity, "Save")
        awaitRow(activity, "木 金 ", true)

        Host.click(activity, "木 金 ")
        Host.click(activity, "Delete")
        awaitRow(activity, "木 金 ", false)
        assertEquals(listOf("ActionAddTimeBasedNotification", "ActionDeleteTimeBasedNotification"), events())
    }
}

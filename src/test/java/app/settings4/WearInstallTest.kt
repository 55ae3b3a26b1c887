package app.settings4

import android.content.Intent
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The settings list's "Install on wear" row with a watch connected: the store page is sent to the watch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (instrumentedPackages names it apart): the statics this program start leaves
// would otherwise meet the next whole-program test class.
@Config(shadows = [ProcessStart::class, UntracedDevice::class], qualifiers = "h2000dp", instrumentedPackages = ["app.settings4"])
class WearInstallTest {
    private val watches get() = Wearable.getNodeClient(Host.context).nodes

    @After
    fun reset() {
        watches.clear()
        Host.resetApp()
    }

    @Test
    fun installOnWearSendsTheStorePageToTheConnectedWatchAndFailsWithoutOne() {
        watches.add(object : Node { override val id = "watch-1" })
        val activity = Host.launch()
        Host.click(activity, "Settings")
        Host.click(activity, "Install on wear")
        // The phone's companion app gets the remote intent from the helper's executor thread.
        fun sent() = shadowOf(activity.application).broadcastIntents.firstOrNull { it.action == RemoteActivityHelper.ACTION_REMOTE_INTENT }
        repeat(50) { if (sent() == null) Thread.sleep(100) }
        val remote = requireNotNull(sent()) { "no remote intent sent" }
        assertEquals("watch-1", remote.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID"))
        val page = remote.getParcelableExtra<Intent>("com.google.android.wearable.intent.extra.INTENT")!!
        assertEquals("http://play.google.com/store/apps/details?id=com.quanoria.android.barometer.altimeter", page.dataString)
        assertEquals("Successfully sent wear message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // The watch goes away while the row still shows: nothing to send to, the failure message.
        watches.clear()
        Host.click(activity, "Install on wear")
        assertEquals("Failed to send wear message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}

package app.recommendation

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ErrorDialogFragment
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.recommendation.lib.android.R
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import kotlinx.coroutines.launch
import libs.RecommendationLib
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.LocalServer

/** Job 9: the more-apps list, loaded at start from the server, in the full-screen host; Open goes to the app's store page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (instrumentedPackages names it apart): the statics this program start leaves
// would otherwise meet the next whole-program test class.
@Config(shadows = [ProcessStart::class, UntracedDevice::class], instrumentedPackages = ["app.recommendation"])
class RecommendationListStartTest {
    @After
    fun reset() = Host.resetApp()

    @Test
    fun theListShowsTheServersAppsAndOpenStartsTheStorePage() {
        val main = Host.launch()
        val repository = requireNotNull(RecommendationLib.instance).repository
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.apps == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        main.lifecycleScope.launch(block = ShowRecommendationLambda(main, requireNotNull(repository.apps)))
        Host.idle()
        val started = shadowOf(main.application).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, started.component?.className)

        val host = Robolectric.buildActivity(FullscreenActivity::class.java, started).setup().get()
        Host.idle()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(3, list.adapter?.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("App 1 [en]", row.findViewById<TextView>(R.id.name)!!.text.toString())

        row.findViewById<TextView>(R.id.openButton)!!.performClick()
        val store = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.quanoria.android.barometer.app1", store.dataString)
    }

    /** A host opened without its fragment's extras shows the error dialog instead of closing. */
    @Test
    fun theHostWithoutExtrasShowsTheErrorDialog() {
        val host = Robolectric.buildActivity(FullscreenActivity::class.java, Intent(Host.context, FullscreenActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("ErrorMessage") as ErrorDialogFragment
        assertEquals("Unknown error", dialog.requireArguments().getString("message"))
        assertTrue(dialog.dialog?.isShowing == true)
    }

    companion object {
        /** The program starts (and asks for the list) before a test's body runs. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            LocalServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = LocalServer.stop()
    }
}

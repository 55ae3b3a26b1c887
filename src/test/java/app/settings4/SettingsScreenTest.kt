package app.settings4

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.gms.ads.AdView
import app.ads.internal.longPrefKey
import app.ads2.AdsManager
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings list opened from the drawer, on a screen tall enough for all its rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (instrumentedPackages names it apart): after its premium screen, a program
// start in the same sandbox shows no readings.
@Config(shadows = [ProcessStart::class, UntracedDevice::class], qualifiers = "h2000dp", instrumentedPackages = ["app.billing"])
class SettingsScreenTest {
    @After
    fun reset() = Host.resetApp()

    @Test
    fun theListShowsEveryRowKeepsTheTrendTimeOpensThePolicyAndWhatsNew() {
        val activity = Host.launch()
        Host.click(activity, "Settings")
        val rows = listOf(
            "Pressure unit", "Second pressure unit", "Measurement unit", "Speed unit", "Temperature unit",
            "Notifications bg processing location type", "Current location and sensor", "Pressure trend time",
            "Change app language", "Privacy policy", "Terms and conditions", "Version",
        )
        assertTrue(Host.texts(activity).toString(), Host.texts(activity).containsAll(rows))

        Host.click(activity, "Pressure trend time")
        Host.click(activity, "12 hours")
        Host.idle(1000)
        val texts = Host.texts(activity)
        assertEquals(texts.toString(), "12 hours", texts[texts.indexOf("Pressure trend time") + 1])

        shadowOf(activity.application).clearNextStartedActivities()
        Host.click(activity, "Privacy policy")
        val link = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https", link.data?.scheme)

        // What's new: the intro's update page over the screen, until its button closes it.
        Host.click(activity, "Whats new in this version")
        assertTrue(Host.texts(activity).contains("Update 4 1 title"))
        Host.click(activity, "Get started")
        Host.idle(2000)
        assertFalse(Host.texts(activity).contains("Update 4 1 title"))
    }

    /** Remove ads: a rewarded ad, then no interstitials, open ads or banner for 24 hours. */
    @Test
    fun theRemoveAdsRowRemovesTheBannerToo() {
        val activity = Host.launch()
        fun banners(view: View): Int = if (view is ViewGroup) view.children.sumOf(::banners) else if (view is AdView) 1 else 0
        assertEquals(1, banners(activity.window.decorView))
        Host.click(activity, "Settings")
        Host.click(activity, "Remove ads")
        Host.idle(2000)
        assertEquals(0, banners(activity.window.decorView))
        // The window is kept in the process's ads store: later tests start with ads again.
        AdsManager.getPreferences().edit { put(longPrefKey("FeatureUntil_AdsFree_"), null) }
    }

    @Test
    fun thePremiumRowOpensThePremiumScreen() {
        val activity = Host.launch()
        Host.click(activity, "Settings")
        Host.click(activity, "Premium")
        Host.idle(1000)
        assertTrue(Host.texts(activity).toString(), Host.texts(activity).contains("Buy subscription"))
    }
}

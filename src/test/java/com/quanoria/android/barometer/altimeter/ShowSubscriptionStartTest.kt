package com.quanoria.android.barometer.altimeter

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** As the widget's upsell and the no-fill block screen open the program (show_subscription): the premium route, once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (instrumentedPackages names it apart): in one where the program started
// before, the start's subscription request opens nothing.
@Config(shadows = [ProcessStart::class, UntracedDevice::class], instrumentedPackages = ["com.quanoria.android.barometer.premium"])
class ShowSubscriptionStartTest {
    @After
    fun reset() = Host.resetApp()

    @Test
    fun showSubscriptionOpensThePremiumRouteOnce() {
        val activity = Host.launch(mapOf("show_subscription" to true))
        assertTrue(Host.texts(activity).contains("Buy subscription"))
        // One back leaves it: the start destination is left, and with it no back handling of the NavHost.
        activity.onBackPressedDispatcher.onBackPressed()
        Host.idle()
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }
}

/*
 * Starts the whole program with Host and looks for banner ads in its view tree. reset clears the
 * fake billing purchases, the stored product flags and the program's state, so each test starts
 * with ads on. The test checks for one banner with the program's unit id, then buys a product and
 * waits until the banner is gone.
 */
package com.quanoria.android.barometer.altimeter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.ads.internal.booleanPrefKey
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 1: the banner at the bottom of the program's screen while ads are on, gone for a paid user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
class AdsBannerStartTest {
    @After
    fun reset() {
        BillingClient.reset()
        // Writes null for every product's flag so no purchase is left stored.
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
        Host.resetApp()
    }

    /**
     * Walks the view tree depth first and collects every AdView.
     */
    private fun banners(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> view.children.flatMap { banners(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun theBannerShowsAtTheBottomUntilAPurchase() {
        val activity = Host.launch()
        // Exactly one banner, with the unit id from the program's resources; single() fails on
        // none or several.
        assertEquals(activity.getString(R.string.banner_id), banners(activity.window.decorView).single().getAdUnitId())
        BillingClient.purchase("premium_annual", activity.packageName)
        // Lets the purchase reach the ad policy and the layout update before the views are checked
        // again.
        Host.idle()
        assertEquals(0, banners(activity.window.decorView).size)
    }
}

/*
 * Robolectric tests for the premium screen: a Compose route whose "Buy subscription" tap brings up
 * a view-based plan layout, read here by resource id from the activity. The rule chain registers
 * the FragmentActivity before the compose rule launches it, and clears the BillingManager and
 * LifecycleManager singletons only after that activity is gone. setUp resets BillingClient, clears
 * the stored flag of each product id, then builds a LifecycleManager and a BillingManager in that
 * order. unpaidAgain clears the same store after each test. Tests never read views until idle()
 * has moved the frozen Compose clock and the main looper forward.
 */
package com.quanoria.android.barometer.premium

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.booleanPrefKey
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.lifecycle.LifecycleManager
import com.android.billingclient.api.BillingClient
import com.quanoria.android.apps.billing.lib.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import purchases.BillingManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumScreenTest {
    /**
     * Not a rule by itself: it runs only inside the chain below, so the activity registration
     * happens before it starts an activity and the singletons are cleared after it ends.
     */
    private val compose = createAndroidComposeRule<FragmentActivity>()

    /** The compose rule starts a FragmentActivity, which the manifest does not declare; it gets the dialogs' theme. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                    name = FragmentActivity::class.java.name
                    packageName = app.packageName
                    theme = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar_Bridge
                })
                try {
                    // Runs the compose rule and the test; the finally block also runs when the
                    // test fails, so the next test starts without these singletons.
                    base.evaluate()
                } finally {
                    // After the activity is gone: its view model still reads the manager when cleared.
                    BillingManager.instance = null
                    LifecycleManager.instance = null
                }
            }
        }
    }.around(compose)

    @Before
    fun setUp() {
        // The screen runs an endless animation: the test drives the Compose clock itself.
        compose.mainClock.autoAdvance = false
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Resets what BillingClient holds, including the launched list and purchases that the
        // tests read, before a new manager reads it.
        BillingClient.reset()
        // Built before BillingManager on the next line; the rule chain sets it back to null.
        LifecycleManager.instance = LifecycleManager(app)
        // Writes null under each product id's boolean key, so no flag from an earlier test is left
        // in the store.
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
        // As App.onCreate starts the billing library.
        BillingManager.instance = BillingManager(AdsPolicy.productIds) { }
    }

    /** The billing store lives as long as the process: later tests start unpaid again. */
    @After
    fun unpaidAgain() {
        BillingClient.reset()
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
    }

    /**
     * Order matters: one frame of the paused Compose clock, then the looper's pending tasks such
     * as billing callbacks, then Compose settles what those tasks changed. Only one frame moves,
     * because autoAdvance is off.
     */
    private fun idle() {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /**
     * requireViewById throws when the id is absent, so a layout that is not shown yet fails here
     * instead of yielding null.
     */
    private fun view(id: Int): View = compose.activity.requireViewById<View>(id)

    /**
     * Any view with that id that is not a TextView fails the cast.
     */
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** The plans from the billing stand-in; buying starts the store flow but leaves the user unpaid. */
    @Test
    fun premiumShowsThePlansAndAPurchaseStaysUnpaidUntilTheStoreConfirmsIt() {
        compose.setContent { PremiumRoute({}) }
        compose.onNodeWithText("Premium text 1").assertExists()
        // The plan views exist only after this tap and the idle() that follows.
        compose.onNodeWithText("Buy subscription").performClick()
        idle()
        // The message argument is the shown text, so a failure reports the price that was
        // displayed.
        assertTrue(text(R.id.monthlyPrice), text(R.id.monthlyPrice).contains("2.99"))
        assertTrue(text(R.id.annualPrice), text(R.id.annualPrice).contains("19.99"))
        // Consistent with twelve monthly payments against the annual price: 12 × 2.99 = 35.88, and
        // 1 − 19.99 / 35.88 ≈ 0.443, shown as 44%.
        assertEquals("Save 44%", text(R.id.annualSaving))
        // The annual plan is selected first.
        assertTrue(view(R.id.annualContainer).isSelected)
        view(R.id.monthlyContainer).performClick()
        idle()
        assertTrue(view(R.id.monthlyContainer).isSelected)
        // With no plan owned, the button reads Subscribe; the next test shows the labels for an
        // owned plan.
        assertEquals("Subscribe", text(R.id.purchaseButton))
        view(R.id.purchaseButton).performClick()
        idle()
        // Only the selected monthly product was sent to the store flow, not the annual default.
        assertEquals(listOf("premium_monthly"), BillingClient.launched)
        // Starting the flow records nothing as owned; premium needs a purchase reported back, as
        // BillingClient.purchase does in the next test.
        assertFalse(AdsPolicy.isPremium())
    }

    /** A plan the user owns: premium, and its button opens the store's subscription page. */
    @Test
    fun anOwnedPlanOpensTheManagementPage() {
        compose.setContent { PremiumRoute({}) }
        compose.onNodeWithText("Buy subscription").performClick()
        idle()
        // Reports an owned annual plan for this package name; the same name appears in the
        // management link checked below.
        BillingClient.purchase("premium_annual", "com.example.app")
        idle()
        assertTrue(AdsPolicy.isPremium())
        // Owned plan selected: Manage subscription; the other plan selected while one is owned:
        // Change plan.
        assertEquals("Manage subscription", text(R.id.purchaseButton))
        view(R.id.monthlyContainer).performClick()
        idle()
        assertEquals("Change plan", text(R.id.purchaseButton))
        view(R.id.annualContainer).performClick()
        idle()
        // Annual is selected again, so the tap opens the page for the owned product.
        view(R.id.purchaseButton).performClick()
        idle()
        // nextStartedActivity takes the intent off the shadow's queue; a second read would return
        // the next one.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=premium_annual&package=com.example.app",
            intent.data.toString(),
        )
        // For an owned plan the tap starts no billing flow.
        assertTrue(BillingClient.launched.isEmpty())
    }

    /** Restore asks the store again after its pause and says so. */
    @Test
    fun restoreReloadsThePlansAndSaysSo() {
        compose.setContent { PremiumRoute({}) }
        compose.onNodeWithText("Buy subscription").performClick()
        idle()
        view(R.id.restoreButton).performClick()
        // Restore waits before asking the store again; idleFor moves the looper clock 3 seconds so
        // the delayed task runs with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        // The success dialog is found by its fragment tag; null means restore reported nothing.
        val dialog = compose.activity.supportFragmentManager.findFragmentByTag("SuccessMessage")
        assertTrue(dialog != null)
    }
}

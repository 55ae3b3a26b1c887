/*
 * Drives BillingManager against the state held by BillingClient and checks when AdsPolicy reports
 * premium. setUp resets the client, installs a LifecycleManager and clears each product's stored
 * flag. start() builds the manager, adds a listener counting onBillingReady, and idles the main
 * looper so queued billing callbacks run. Purchases are added with BillingClient.purchase or
 * removed from BillingClient.purchases, each followed by idle() so the manager handles them.
 */
package purchases

import ads.billing.BillingListener
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.billing.AdsPolicy
import app.ads.internal.booleanPrefKey
import app.barometer.ui.ClientFactory
import app.lifecycle.LifecycleManager
import app.weather3.BillingRepository
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Counts onBillingReady calls: 1 after start(), 2 after the purchase in the first test.
     */
    private var readyCalls = 0

    @Before
    fun setUp() {
        BillingClient.reset()
        LifecycleManager.instance = LifecycleManager(app)
        // The billing store lives as long as the process; forget the last test's purchases.
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
    }

    @After
    fun tearDown() {
        LifecycleManager.instance = null
    }

    /** Builds the manager as App.onCreate does and registers a listener after it, as App does. */
    private fun start(): BillingManager {
        val manager = BillingManager(AdsPolicy.productIds) { }
        // Added after construction, yet the count is 1 after idle(), so the ready callback comes
        // later on the looper, not inside the constructor.
        manager.listeners.add(object : BillingListener {
            override fun onBillingReady() {
                readyCalls++
            }
        })
        idle()
        return manager
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unpaidUntilAPurchaseThenPremiumReachesTheRepository() = runBlocking {
        start()
        assertEquals(1, readyCalls)
        assertEquals(false, AdsPolicy.isPremium())

        BillingClient.purchase("premium_annual", app.packageName)
        idle()
        // Handling the purchase calls onBillingReady a second time.
        assertEquals(2, readyCalls)
        assertEquals(true, AdsPolicy.isPremium())

        // The repository gets its own billingReady flow and the current ads state from AdsPolicy;
        // its billingStatus must then read true.
        val repository = BillingRepository().apply { billingReady = MutableStateFlow(false) }
        repository.clearPurchases(!AdsPolicy.adsDisabled)
        assertEquals(true, repository.billingStatus.first())
    }

    @Test
    fun aLapsedSubscriptionLosesPremium() {
        val manager = start()
        BillingClient.purchase("premium_monthly", app.packageName)
        idle()
        assertEquals(true, manager.hasActivePurchase())

        // Empties the store's purchases directly; the manager sees this only through
        // refreshPurchases and the idle after it.
        BillingClient.purchases.clear()
        manager.refreshPurchases()
        idle()
        assertEquals(false, AdsPolicy.isPremium())
    }

    @Test
    fun aPurchaseOfAnotherProductGivesNoPremium() {
        start()
        // An id outside AdsPolicy.productIds: the purchase is reported, but premium stays off.
        BillingClient.purchase("some_other_app_item", app.packageName)
        idle()
        assertEquals(false, AdsPolicy.isPremium())
    }
}

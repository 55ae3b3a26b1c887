package purchases

import ads.billing.BillingListener
import app.ads.internal.booleanPrefKey
import app.ads2.AdsManager
import app.barometer.ui.ClientFactory
import app.billing3.PurchaseVerifier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The billing library's manager: connects to Play Billing, keeps the owned state of each of
 * [productIds] where PurchaseVerifier reads it, and tells [listeners] and [onUpdate] each time the
 * owned subscriptions are known.
 */
class BillingManager(
    private val productIds: List<String>,
    private val onUpdate: () -> Unit,
) : PurchasesUpdatedListener {
    val listeners = CopyOnWriteArrayList<BillingListener>()

    val client: BillingClient = BillingClient.newBuilder(AdsManager.getAppContext())
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) refreshPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Asks the store which subscriptions the user owns, then stores them and tells the listeners. */
    fun refreshPurchases() {
        client.queryPurchasesAsync { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) savePurchases(purchases)
        }
    }

    private fun savePurchases(purchases: List<Purchase>) {
        val owned = purchases.flatMap { it.products }.toSet()
        ClientFactory.createServiceConnection().edit {
            productIds.forEach { put(booleanPrefKey(it), it in owned) }
        }
        onUpdate()
        listeners.forEach { it.onBillingReady() }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingResponseCode.OK && purchases != null) refreshPurchases()
    }

    fun hasActivePurchase(): Boolean = productIds.any { PurchaseVerifier().isPurchased(it) }

    companion object {
        @JvmField
        var instance: BillingManager? = null
    }
}

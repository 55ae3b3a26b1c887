/*
 * Keeps the owned state of each product in productIds in step with Play Billing. When the client's
 * setup succeeds, and after each successful purchase update, refreshPurchases queries the owned
 * purchases, and savePurchases writes one boolean per product id into the preferences from
 * ClientFactory before running onUpdate and then each listener. hasActivePurchase reads that state
 * back through PurchaseVerifier. selectOfferPair suspends on two store queries, product details
 * and then purchases, and turns them into an annual and a monthly plan. launchPurchaseFlow starts
 * the store's purchase screen, and its outcome comes back through onPurchasesUpdated.
 */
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
import android.content.Context
import androidx.fragment.app.Fragment
import app.billing.model.BillingException
import com.android.billingclient.api.ProductDetails
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import model.MOffer
import model.MSubscription
import model.MSubscriptionBundle
import navigation.CustomFragmentKey

/**
 * The billing library's manager: connects to Play Billing, keeps the owned state of each of
 * [productIds] where PurchaseVerifier reads it, and tells [listeners] and [onUpdate] each time the
 * owned subscriptions are known.
 */
class BillingManager(
    private val productIds: List<String>,
    private val onUpdate: () -> Unit,
) : PurchasesUpdatedListener {
    /**
     * savePurchases iterates over a snapshot of this list, so a listener added or removed during
     * the notification loop causes no ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<BillingListener>()

    /**
     * The client is built during construction, so init below can connect it at once; setListener
     * sends the store's purchase results to onPurchasesUpdated.
     */
    val client: BillingClient = BillingClient.newBuilder(AdsManager.getAppContext())
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Only a successful setup leads to a refresh; on a failed setup nothing is stored
                // and no listener is told.
                if (result.responseCode == BillingResponseCode.OK) refreshPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Asks the store which subscriptions the user owns, then stores them and tells the listeners. */
    fun refreshPurchases() {
        // A non-OK response is dropped, so the stored flags keep their previous values.
        client.queryPurchasesAsync { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) savePurchases(purchases)
        }
    }

    private fun savePurchases(purchases: List<Purchase>) {
        // Owned product ids from every purchase; one purchase can hold several products.
        val owned = purchases.flatMap { it.products }.toSet()
        ClientFactory.createServiceConnection().edit {
            // Writes a flag for every configured id, not just the owned ones, so a plan that is no
            // longer owned is set to false. Example: productIds [a, b] with a purchase of b stores
            // a=false and b=true.
            productIds.forEach { put(booleanPrefKey(it), it in owned) }
        }
        onUpdate()
        listeners.forEach { it.onBillingReady() }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // The delivered list only has to be non-null; the state is rebuilt from a full query, so
        // savePurchases sees every owned purchase. An error or a cancel leaves the stored flags
        // unchanged.
        if (result.responseCode == BillingResponseCode.OK && purchases != null) refreshPurchases()
    }

    /**
     * False when productIds is empty.
     */
    fun hasActivePurchase(): Boolean = productIds.any { PurchaseVerifier().isPurchased(it) }

    /** The page the subscription screen shows above the plans; the app hands in none, so it is empty. */
    var updateCallback: (Context) -> Any = { CustomFragmentKey(Fragment::class) }

    /**
     * The monthly and the annual plan on sale, each with its state for this user: owned, or the
     * other plan owned (change plan), or on sale.
     */
    suspend fun selectOfferPair(): Result<MSubscriptionBundle> {
        // Suspends until the callback delivers its result and list as a pair.
        val (detailsResult, details) = suspendCancellableCoroutine { cont ->
            client.queryProductDetailsAsync(productIds) { result, list -> cont.resume(result to list) }
        }
        if (detailsResult.responseCode != BillingResponseCode.OK) {
            return Result.failure(BillingException(detailsResult.responseCode, "Products not loaded"))
        }
        val (purchasesResult, purchases) = suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync { result, list -> cont.resume(result to list) }
        }
        if (purchasesResult.responseCode != BillingResponseCode.OK) {
            return Result.failure(BillingException(purchasesResult.responseCode, "Purchases not loaded"))
        }
        // True if any purchase covers any configured product; this drives ChangePlanAvailable
        // below.
        val anyOwned = purchases.any { purchase -> purchase.products.any { it in productIds } }
        fun subscription(product: ProductDetails): MSubscription {
            // The first purchase that contains this product, or null when it isn't owned.
            val purchase = purchases.firstOrNull { product.productId in it.products }
            // Micros to currency units: 4_990_000 gives 4.99.
            val price = product.priceAmountMicros / 1_000_000.0
            val annual = product.billingPeriod == "P1Y"
            // Owning this plan takes precedence; owning only the other plan offers a change of
            // plan.
            val state = when {
                purchase != null -> MSubscriptionState.Purchased
                anyOwned -> MSubscriptionState.ChangePlanAvailable
                else -> MSubscriptionState.PurchaseAvailable
            }
            // The second value is the per-month price: an annual plan at 59.88 gives 4.99, and a
            // monthly plan keeps its price.
            return MSubscription(
                price, if (annual) price / 12 else price, Currency.getInstance(product.priceCurrencyCode), state, 0,
                MOffer(product, product.subscriptionOfferDetails.first(), purchase),
            )
        }
        // If more than one product has the same period, only the first one found is used.
        val annual = details.firstOrNull { it.billingPeriod == "P1Y" }
        val monthly = details.firstOrNull { it.billingPeriod == "P1M" }
        // If either period is missing, the call fails, even when the other plan exists.
        if (annual == null || monthly == null) {
            return Result.failure(BillingException(BillingResponseCode.ITEM_UNAVAILABLE, "Plans not on sale"))
        }
        return Result.success(MSubscriptionBundle(subscription(annual), subscription(monthly)))
    }

    /** Opens the store's purchase of [product]; [old] is the owned plan it replaces, if any. */
    fun launchPurchaseFlow(product: ProductDetails, offer: ProductDetails.SubscriptionOfferDetails, old: MOffer?): Result<Unit> {
        // Only an OK response counts as started; the purchase itself is reported later to
        // onPurchasesUpdated.
        val result = client.launchBillingFlow(product, offer.offerToken)
        return if (result.responseCode == BillingResponseCode.OK) Result.success(Unit)
        else Result.failure(BillingException(result.responseCode, "Purchase not started"))
    }

    companion object {
        /**
         * Java reads this as a static field; nothing shown here assigns it.
         */
        @JvmField
        var instance: BillingManager? = null
    }
}

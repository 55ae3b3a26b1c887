// Stand-in for Google Play Billing's BillingClient (no Play Store here): answers unpaid; a purchase exists only when a test's own call adds one (purchase()).
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

/** A subscription the user owns; its JSON carries the package name. */
class Purchase(val products: List<String>, val packageName: String) {
    val purchaseToken = "token-" + products.joinToString("-")
}

/** One plan on sale: its id, its billing period (ISO 8601, P1M or P1Y) and its price. */
class ProductDetails(
    val productId: String,
    val billingPeriod: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
) {
    val offerToken = "offer-$productId"

    /** The plan's one offer (no free trial here). */
    val subscriptionOfferDetails = listOf(SubscriptionOfferDetails(offerToken))

    class SubscriptionOfferDetails(val offerToken: String)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(requireNotNull(listener)).also { clients.add(it) }
    }

    /** Answers on the main thread after the call, as the Play Store service does. */
    fun startConnection(stateListener: BillingClientStateListener) {
        main.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryPurchasesAsync(answer: (BillingResult, List<Purchase>) -> Unit) {
        val owned = purchases.toList()
        main.post { answer(BillingResult(BillingResponseCode.OK), owned) }
    }

    /** The plans asked for: from [catalog], else a placeholder listing (annual when the id says so). */
    fun queryProductDetailsAsync(productIds: List<String>, answer: (BillingResult, List<ProductDetails>) -> Unit) {
        val found = productIds.map { id ->
            catalog.firstOrNull { it.productId == id }
                ?: if ("annual" in id) ProductDetails(id, "P1Y", 19_990_000, "USD") else ProductDetails(id, "P1M", 2_990_000, "USD")
        }
        main.post { answer(BillingResult(BillingResponseCode.OK), found) }
    }

    /** Records the request; the purchase completes only through a test's [purchase] call. */
    fun launchBillingFlow(product: ProductDetails, offerToken: String?): BillingResult {
        launched.add(product.productId)
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private val clients = mutableListOf<BillingClient>()

        /** Owned subscriptions: empty unless a test calls [purchase]. */
        @JvmStatic
        val purchases = mutableListOf<Purchase>()

        /** Product ids whose purchase flow was launched. */
        @JvmStatic
        val launched = mutableListOf<String>()

        /** Listings a test sets in place of the placeholders. */
        @JvmStatic
        val catalog = mutableListOf<ProductDetails>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Test hook: the user bought [productId]; every client's listener hears of it. */
        @JvmStatic
        fun purchase(productId: String, packageName: String) {
            val purchase = Purchase(listOf(productId), packageName)
            purchases.add(purchase)
            clients.forEach { it.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase)) }
        }

        /** Test hook: forget purchases, launches and clients. */
        @JvmStatic
        fun reset() {
            purchases.clear()
            launched.clear()
            clients.clear()
        }
    }
}

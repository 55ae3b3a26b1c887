package model

import billing.OfferDetails
import billing.ProductDetails

import com.android.billingclient.api.Purchase

/**
 * Pairs a product with one offer; purchase may be null.
 */
data class MOffer(
    val productDetails: ProductDetails,
    val offerDetails: OfferDetails,
    val purchase: Purchase?
)

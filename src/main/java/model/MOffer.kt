/*
 * Pairs a billing product with one of its subscription offers, plus a purchase that may be null.
 */
package model

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as OfferDetails
import com.android.billingclient.api.ProductDetails

import com.android.billingclient.api.Purchase

data class MOffer(
    val productDetails: ProductDetails,
    val offerDetails: OfferDetails,
    val purchase: Purchase?
)

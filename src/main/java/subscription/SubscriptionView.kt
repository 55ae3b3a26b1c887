/*
 * Holds display strings for monthly and annual subscription offers, plus an optional
 * SubscriptionBundle source.
 */
package subscription

import app.billing.model.SubscriptionBundle

data class SubscriptionView(
    val monthlyPrice: String,
    val annualPrice: String,
    val annualPrice2: String,
    val annualPriceReduction: String,
    val monthlyActionText: String,
    val annualActionText: String,
    val source: SubscriptionBundle?
)

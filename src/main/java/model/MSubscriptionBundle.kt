/*
 * Groups an annual and a monthly plan as one value.
 */
package model

data class MSubscriptionBundle(
    val annual: MSubscription,
    val monthly: MSubscription
)

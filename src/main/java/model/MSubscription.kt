/*
 * Describes one priced subscription plan and keeps the offer it came from.
 */
package model

import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState as SubscriptionState
import java.util.Currency

/**
 * Both prices use the single currency field.
 */
data class MSubscription(
    val price: Double,
    val priceMonthly: Double,
    val currency: Currency,
    val state: SubscriptionState,
    val numberOfFreeTrialDays: Int,
    val source: MOffer
)

package app.tracking

import app.context.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** Tells analytics which plan the user owns (None when null). */
object PurchaseTracker {
    /** The tracker argument of the purchase events. */
    val logger = this

    fun track(period: app.billing.model.SubscriptionPeriod?) {
        FirebaseAnalytics.getInstance(ContextHolder.get()).setUserProperty("Subscription", period?.name ?: "None")
    }
}

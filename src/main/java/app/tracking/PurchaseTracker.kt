package app.tracking

/** Tells analytics which plan the user owns (none when null). */
object PurchaseTracker {
    /** The tracker argument of the purchase events. */
    val logger = this

    fun track(period: app.billing.model.SubscriptionPeriod?) {
        tracker.setValue("Subscriber", period != null)
    }
}

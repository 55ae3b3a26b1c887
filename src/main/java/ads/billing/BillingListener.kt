package ads.billing

/** Told by the billing manager each time the owned subscriptions are known (at start and after a change). */
interface BillingListener {
    fun onBillingReady()
}

package app.billing

import app.ads2.AdsManager
import app.billing3.PurchaseVerifier
import app.deleterange.HistoryViewModel

/**
 * The premium decision: a user who owns one of the subscription plans has premium, which turns the
 * ads off and unlocks the premium features. Read from the stored purchase state at each call.
 */
object AdsPolicy {
    /** The subscription plans on sale: monthly and annual. */
    @JvmField
    val productIds = listOf("premium_monthly", "premium_annual")

    val adsDisabled: Boolean
        get() = isPremium()

    @JvmStatic
    fun isPremium(): Boolean = productIds.any { PurchaseVerifier().isPurchased(it) }

    /** Premium, or the history's locked pages opened for a while by a rewarded ad. */
    @JvmStatic
    fun isUnlocked(): Boolean =
        isPremium() || AdsManager.configuration?.unlockedFeatures?.isUnlocked(HistoryViewModel.FEATURE_KEY) == true
}

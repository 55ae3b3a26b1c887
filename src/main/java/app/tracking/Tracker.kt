/*
 * Sets Firebase Analytics user properties from consent state, sending each value as its toString
 * text.
 */
package app.tracking

import app.ads2.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics user properties about consent, set on Firebase Analytics. */
class Tracker {
    /**
     * This is a getter, so the instance is fetched on each call.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(AdsManager.getAppContext())

    fun setConsentStatus(status: Int) = analytics.setUserProperty("ConsentStatus", status.toString())

    fun setConsentInfo(canRequestAds: Boolean) = analytics.setUserProperty("CanRequestAds", canRequestAds.toString())

    fun setValue(name: String, value: Boolean) = analytics.setUserProperty(name, value.toString())
}

val tracker = Tracker()

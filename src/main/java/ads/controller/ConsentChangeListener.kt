/*
 * Records a consent result, rereads whether the SDK is enabled and passes that value on; ad event
 * status is reset only when it differs from the value captured at construction.
 */
package ads.controller

import app.ads2.AdsManager
import n3.AdEventTracker

private class ConsentChangeListener(
    val consentBefore: Boolean,
    val owner: AdFlowController,
    val onConsentChanged: (Boolean) -> Unit
) : (AdResult2) -> Unit {
    override fun invoke(newConsent: AdResult2) {
        AdEventTracker.track(newConsent)
        val consentNow = AdsManager.sdkConfig.isEnabled
        if (consentBefore != consentNow) {
            owner.adEventStatus.reset()
        }
        onConsentChanged(consentNow)
    }
}

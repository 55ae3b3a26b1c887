package app.ads.internal

import app.ads2.AdsManager

/**
 * Resets the ads after the billing or consent state changed: banners reload or go, and the
 * full-screen ads are preloaded again.
 */
class AdsController {
    fun reset() {
        AdsManager.requireConfiguration().update()
        AdsManager.adsConfig?.startAppStartFlow()
    }

    companion object {
        val instance: AdsController
            get() = requireNotNull(AdsManager.controller)
    }
}

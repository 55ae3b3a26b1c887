/*
 * Suspends until the owner's lifecycle is at least started, then asks the viewer's ad loaders to
 * preload.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

internal suspend fun checkPreloadAd(owner: LifecycleOwner, viewer: AdvertViewerImpl) =
    owner.lifecycle.withStarted {
        with(viewer) {
            // The app-open ad is skipped while ads are hidden, but the other three load either
            // way.
            if (AdsVisibility.current().isVisible) {
                appOpenAdLoader.loader.load()
            }
            rewardedInterstitial.load()
            rewarded.load()
            interstitial.load()
        }
    }

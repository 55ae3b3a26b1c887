@file:Keep
@file:JvmName("AdvertViewerExtensions")

package com.quanoria.android.apps.ads.lib.android.main

import app.di.ActionFunction
import ads.controller.AdFlowController
import adcontroller.AdFlowHost
import adenv.AdsEnvironment
import adresults.AdFailure
import adresults.AdFormat
import adresults.ApiRequest
import androidx.annotation.Keep
import app.callbacks.ComposeBlock
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.rewarded.PresentationData

/**
 * Unlocks a feature by requesting a rewarded ad if needed.
 *
 * When ads are disabled or the feature is already unlocked, the callback gets
 * "Feature already unlocked" right away. Otherwise any other pending ad is failed,
 * the request is stored on the loader and the rewarded ad is presented.
 *
 * @return the reward result from the ad callback.
 */
@Keep
public suspend fun AdFlowHost.unlockFeatureIfNeeded(
    rewardedInterstitialContext: String? = null,
    showRewarded: Boolean = true,
    canPromptUiIfNonComposeHost: Boolean = true
): Boolean {
    // The coroutine stays suspended until presentationCallback resumes it with the unlock result.
    // Resuming the same continuation twice throws.
    return suspendCancellableCoroutine { continuation ->
        val controller = this as AdFlowController
        val presentationCallback = ComposeBlock(
            { unlocked: Boolean -> continuation.resume(unlocked) },
            controller,
            rewardedInterstitialContext,
            1
        )
        controller.interstitialLoader.run {
            // No ad is needed when ads are off or the feature is already unlocked
            if (!(AdsEnvironment.settings().isAdsEnabled() && !unlockedFeatures.isUnlocked(rewardedInterstitialContext))) {
                // Resumes the caller at once, without touching the pending request or showing an
                // ad.
                presentationCallback.invoke(
                    ApiRequest(AdFormat.RewardedAd, "Feature already unlocked")
                )
                return@run
            }
            // Any earlier pending ad is failed before pendingPresentation is replaced with this
            // request.
            onLoadFailure(
                AdFailure(AdFormat.RewardedAd, Error("Other ad appeared"))
            )
            pendingPresentation = PresentationData(
                rewardedInterstitialContext,
                showRewarded,
                canPromptUiIfNonComposeHost,
                presentationCallback
            )
            if (showRewarded) {
                val showWithActivity = ActionFunction(25)
                val activity = AdsEnvironment.currentActivity()
                // With no current activity, the request is failed instead of shown.
                if (activity != null) {
                    showWithActivity.invoke(activity)
                } else {
                    onLoadFailure(
                        AdFailure(AdFormat.RewardedAd, Error("Activity is null"))
                    )
                }
            } else {
                handleFullscreenPresentationReward()
            }
        }
    }
}

/**
 * Asks the ad controller to show an interstitial ad and resumes when it calls back.
 */
@Keep
public suspend fun AdFlowHost.showInterstitialAdIfNeeded(
    presentationKey: String? = null,
    timeSpanCheckForInterstitialAd: Int? = null
) {
    // Resumes only when the controller calls back. Without that call the caller stays suspended
    // until cancelled.
    suspendCancellableCoroutine<Unit> { continuation ->
        (this as AdFlowController).showInterstitialAd(presentationKey, timeSpanCheckForInterstitialAd) {
            continuation.resume(Unit)
        }
    }
}

/**
 * Asks the ad controller whether ads are hidden and resumes with its answer.
 */
@Keep
public suspend fun AdFlowHost.hideAdsForDurationIfNeeded(isFeatureUnlockNeeded: Boolean = true): Boolean {
    // Resumes with the Boolean passed to the loadInterstitial callback.
    return suspendCancellableCoroutine { continuation ->
        (this as AdFlowController).loadInterstitial(
            { result: Boolean -> continuation.resume(result) },
            isFeatureUnlockNeeded
        )
    }
}

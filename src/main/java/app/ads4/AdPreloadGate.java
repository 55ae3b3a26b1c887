/*
 * Holds an AdLoader and a one-shot result callback. deliverResult passes an AdResult to whichever
 * callback is waiting and then clears it. getBlockReason reports why an ad cannot be shown, or
 * null when nothing blocks it.
 */
package app.ads4;

import app.ads.loader.AdLoader;

import app.ads.result.AdResult;

import app.ads2.AdsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class AdPreloadGate {
    public final AdLoader loader;
    public Function1<? super AdResult, Unit> pendingCallback;

    public AdPreloadGate(final AdLoader loader) {
        this.loader = loader;
    }

    public final void deliverResult(final AdResult result) {
        final Function1<? super AdResult, Unit> pendingCallback = this.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.invoke(result);
        }
        // Cleared after the call, so each callback gets at most one result; with no callback set,
        // the result is dropped.
        this.pendingCallback = null;
    }

    /**
     * Checks run in a fixed order and the first non-null reason is returned: the AdsManager
     * interval text, then the SDK's unavailable reason, then the unlocked reduced-ads feature,
     * then the loader's readiness. A null return therefore needs all four to pass.
     */
    public final String getBlockReason() {
        String reason = AdsManager.describeAdInterval();
        if (reason != null) {
            return reason;
        }
        String initError = AdsManager.getSdkConfig().getAdsUnavailableReason();
        if (initError != null) {
            return initError;
        }
        if (AdsManager.getSdkConfig().getReducedAdsFeature().isUnlocked(null)) {
            return "Already has reduced number of ads";
        }
        AdsManager.getSdkConfig();
        if (!this.loader.isAdReady()) {
            reason = "No preloaded ad";
        } else {
            reason = null;
        }
        return reason;
    }
}

/*
 * Gates the open ad at each app start. onAppStart counts the start, then tries four refusal
 * reasons in order: the start count under the threshold, AdsManager's ad-interval description, a
 * config reason, and no ready ad from the loader. The first non-null reason wins. With no reason
 * it returns DisplayingData wrapping a BarometerFallbackBlock for the activity; otherwise it logs
 * the reason, requests a preload and returns NoResult.
 */
package app.ads5;

import kotlin.coroutines.Continuation;

import app.ads.result.AdFormat;
import app.ads.result.AdFailure;
import app.ads.internal.ClickCounter;
import app.ads.loader.AdLoader;
import app.ads2.AdsManager;
import app.lifecycle.AppStartListener;
import app.lifecycle.NoResult;
import app.lifecycle.DisplayingData;
import app.log.AppLogger;
import app.ui.SwitchAction;

import androidx.fragment.app.FragmentActivity;

public final class AdOpener implements AppStartListener {
    public final ClickCounter clickCounter;
    public final AdLoader adLoader;

    public AdOpener( AdLoader adLoader) {
        this.adLoader = adLoader;
        this.clickCounter = new ClickCounter("openKey");
    }

    @Override
    public final Object onAppStart( final FragmentActivity activity,  final Continuation continuation) {
        // Every app start is counted; the counter goes back to 0 when the ad is shown.
        int x = clickCounter.increment(null);
        AdsManager adsManager = AdsManager.INSTANCE;
        // The start threshold is twice the configured number of app starts (freezes), rounded up.
        int z = (int) Math.ceil(AdsManager.getSdkConfig().getFreezesToShowOpenAd() * 2.0);
        // Example: a configured value of 1.2 gives ceil(2.4) = 3, so the ad stays refused while
        // the returned count is below 3.
        AdLoader adLoader = this.adLoader;

        // A non-null reason means the ad is not shown
        String reason = x < z
                ? "Not enough clicks to show ad Counter=" + x + ", RequiredClicks=" + z
                : AdsManager.describeAdInterval();

        if (reason == null) {
            reason = AdsManager.getSdkConfig().getAdsUnavailableReason();
        }

        if (reason == null) {
            if (!adLoader.isAdReady()) {
                reason = "No preloaded ad";
            }
        }

        if (reason == null) return new DisplayingData(new BarometerFallbackBlock(activity, this, null));
        // Readiness is checked again because an earlier gate may have set the reason; the
        // preference edit happens only when no ad is loaded.
        if (!adLoader.isAdReady()) {
            AdsManager.getPreferences().edit(new SwitchAction(true, 2));
        }

        AppLogger.Companion.getInstance().logDebug("halo_ads_lib", "Not showing " + new AdFailure(AdFormat.OpenAd, reason));
        adLoader.schedulePreload();
        return NoResult.INSTANCE;
    }
}

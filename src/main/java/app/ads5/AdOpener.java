package app.ads5;

import kotlin.coroutines.Continuation;

import app.ads.events.AdFormat;
import app.ads.events.ApiRequest;
import app.ads.internal.TimestampContinuation;
import app.ads.loader.AdLoader;
import app.ads2.AdsManager;
import app.compat.AppInfoDto;
import app.lifecycle.AppStartListener;
import app.lifecycle.AutosaveNotification;
import app.lifecycle.GpsFlowBlock;
import app.pressure.PressureUnitContinuation;
import app.runtime.RememberUtil;
import app.ui.SwitchAction;

import androidx.fragment.app.FragmentActivity;

/**
 * Decides at app start whether to show the preloaded open ad. When the ad is skipped, it logs why.
 */
public final class AdOpener implements AppStartListener {
    public final TimestampContinuation clickCounter;
    public final AdLoader adLoader;

    public AdOpener( AdLoader adLoader) {
        this.adLoader = adLoader;
        this.clickCounter = new TimestampContinuation("openKey");
    }

    @Override
    public final Object onAppStart( final FragmentActivity activity,  final Continuation continuation) {
        int x = clickCounter.readCount(null);
        AdsManager adsManager = AdsManager.INSTANCE;
        // The click threshold is twice the configured value, rounded up. A configured 2.5 requires
        // 5 clicks.
        int z = AppInfoDto.ceilToInt(AdsManager.getSdkConfig().getRequiredClicks() * 2);
        AdLoader adLoader = this.adLoader;

        // A non-null reason means the ad is not shown
        String reason = x < z
                ? RememberUtil.format(x, z, "Not enough clicks to show ad Counter=", ", RequiredClicks=")
                : AdsManager.describeAdInterval();

        if (reason == null) {
            reason = AdsManager.getSdkConfig().getPendingAdReason();
        }

        if (reason == null) {
            if (!adLoader.isAdReady()) {
                reason = "No preloaded ad";
            }
        }

        if (reason == null) return new GpsFlowBlock(new BarometerFallbackBlock(activity, this, null));
        // The preference switch is updated only when no ad is preloaded. Skips with an ad ready
        // leave it untouched.
        if (!adLoader.isAdReady()) {
            AdsManager.getPreferences().update(new SwitchAction(true, 2));
        }

        // Every skip is logged with its reason and starts a new preload, so a later start can find
        // an ad ready.
        PressureUnitContinuation.logEvent(new ApiRequest(AdFormat.OpenAd, reason));
        adLoader.schedulePreload();
        return AutosaveNotification.INSTANCE;
    }
}

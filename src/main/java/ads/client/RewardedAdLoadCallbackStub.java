/*
 * Receives rewarded or rewarded-interstitial load results over binder and hands them to the
 * matching public load callback. onTransact decodes each transaction code into onAdLoaded,
 * onFailureCode or onAdFailedToLoad. The variant field, chosen at construction, decides which
 * callback type loadCallback is cast to. loadCallback and adData must match that variant, or the
 * casts throw ClassCastException.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedAdLoadCallbackStub extends RewardedAdLoadCallbackBase implements RewardedAdLoadCallbackInterface {
    /**
     * 0 selects the rewarded callback path; any other value selects the rewarded-interstitial
     * path.
     */
    public final int variant;
    public final AdLoadCallback loadCallback;
    /**
     * Handed to onAdLoaded as the loaded ad, cast to RewardedAdImpl or RewardedInterstitialAdImpl
     * by variant.
     */
    public final Object adData;

    public RewardedAdLoadCallbackStub(AdLoadCallback loadCallback, Object adData, int variant) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
        this.variant = variant;
        this.loadCallback = loadCallback;
        this.adData = adData;
    }

    private void ignoreCode(int code) {

    }

    private void ignoreValue(int value) {

    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        // Code 1 carries no payload, code 2 carries an int failure code and code 3 carries an
        // error parcelable; any other code returns false without touching reply.
        if (i == 1) {
            onAdLoaded();
        } else if (i != 2) {
            if (i != 3) {
                return false;
            }
            zze adError = (zze) ParcelUtils.createParcelable(parcel, zze.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            onAdFailedToLoad(adError);
        } else {
            int code = parcel.readInt();
            ParcelUtils.enforceNoDataAvail(parcel);
            onFailureCode(code);
        }
        // Written for every handled code, so the remote caller sees success even when no callback
        // is set.
        reply.writeNoException();
        return true;
    }

    // Failure codes are not forwarded to the callback.
    @Override
    public final void onFailureCode(int i) {
    }

    @Override
    public final void onAdFailedToLoad(zze adError) {
        switch (this.variant) {
            case 0:
                // A null callback drops the error silently; e.g. variant 0 with transaction 3
                // reads the error parcel, then reports adError.zzb() to the
                // RewardedAdLoadCallback.
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.loadCallback;
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdFailedToLoad(adError.zzb());
                    return;
                }
                return;
            default:
                RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback) this.loadCallback;
                if (rewardedInterstitialAdLoadCallback != null) {
                    rewardedInterstitialAdLoadCallback.onAdFailedToLoad(adError.zzb());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.loadCallback;
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdLoaded((RewardedAdImpl) this.adData);
                    return;
                }
                return;
            default:
                RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback) this.loadCallback;
                if (rewardedInterstitialAdLoadCallback != null) {
                    // Unlike the variant 0 branch, this path also skips the callback when adData
                    // is null.
                    RewardedInterstitialAdImpl rewardedInterstitialAd = (RewardedInterstitialAdImpl) this.adData;
                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAdLoadCallback.onAdLoaded(rewardedInterstitialAd);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Reuses RewardedAdProxyBase unchanged, adding only the RewardedInterstitialAdInterface type so it
 * fits where that interface is expected.
 */
package ads.client;

import android.os.IBinder;

public final class RewardedInterstitialAdProxy extends RewardedAdProxyBase implements RewardedInterstitialAdInterface {
    public RewardedInterstitialAdProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

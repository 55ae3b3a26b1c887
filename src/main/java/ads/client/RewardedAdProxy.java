/*
 * Adds nothing to RewardedAdProxyBase beyond passing the binder and descriptor through.
 */
package ads.client;

import android.os.IBinder;

public final class RewardedAdProxy extends RewardedAdProxyBase {

    public RewardedAdProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

/*
 * Declares no methods of its own beyond those inherited from IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface RewardedInterstitialAdInterface extends IInterface {
}

/*
 * Resolves a binder to a NativeAdViewDelegateCreator, returning the in-process object when one is
 * registered and otherwise a proxy that forwards calls across the binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import app.receiver.ComponentHolder;

public final class NativeAdViewDelegateCreatorHelper extends ComponentHolder {
    public NativeAdViewDelegateCreatorHelper(Object dataHolderForSetting) {
        super(dataHolderForSetting);
    }

    @Override
    public final Object asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A non-null local interface that is not a NativeAdViewDelegateCreator also falls through
        // to a new proxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        return queryLocalInterface instanceof NativeAdViewDelegateCreator ? (NativeAdViewDelegateCreator) queryLocalInterface : new NativeAdViewDelegateCreatorProxy(binder);
    }
}

/*
 * Turns a binder into a NativeAdViewHolderDelegateCreator, reusing the local object when the
 * binder lives in this process and otherwise wrapping it in a proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import app.receiver.ComponentHolder;

public final class NativeAdViewHolderDelegateCreatorHelper extends ComponentHolder {
    public NativeAdViewHolderDelegateCreatorHelper(Object obj) {
        super(obj);
    }

    @Override
    public final Object asInterface(IBinder binder) {
        // A null binder yields null, so callers must handle a missing service without a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        if (queryLocalInterface instanceof NativeAdViewHolderDelegateCreator) {
            return (NativeAdViewHolderDelegateCreator) queryLocalInterface;
        }
        return new NativeAdViewHolderDelegateCreatorProxy(binder);
    }
}

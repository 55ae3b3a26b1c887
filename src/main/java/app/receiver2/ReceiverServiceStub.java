/*
 * Turns an IBinder into an AppInfoDto. Null stays null, a local object of that type registered
 * under the IReceiverService descriptor is returned directly, and any other binder is wrapped in a
 * new ReceiverServiceProxy.
 */
package app.receiver2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements AppInfoDto {
    public static AppInfoDto asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof AppInfoDto)) {
            ReceiverServiceProxy proxy = new ReceiverServiceProxy();
            proxy.mRemote = iBinder;
            return proxy;
        }
        return (AppInfoDto) queryLocalInterface;
    }
}

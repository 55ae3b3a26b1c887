/*
 * Client-side Binder proxy for the IReceiverService interface. sendBundle marshals a Bundle into a
 * Parcel, sends it as transaction 1 to the remote object in mRemote, and returns the int reply.
 */
package app.receiver2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements AppInfoDto {
    /**
     * Must be set before sendBundle is called; asInterface in ReceiverServiceStub fills it in.
     */
    public IBinder mRemote;

    public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // A 1 marks a present Bundle ahead of its contents, the AIDL convention for a non-null
            // parcelable; a null bundle fails on the next line.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            this.mRemote.transact(1, obtain, obtain2, 0);
            // readException rethrows a remote failure before the int result is read; both parcels
            // are recycled in finally either way.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}

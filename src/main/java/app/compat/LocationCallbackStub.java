/*
 * Binder stub for the ILocationCallback interface that decodes incoming transactions and hands
 * each one to the dispatcher as a task through dispatcher.i().a(...). Code 1 carries a
 * LocationResult, code 2 a LocationAvailability, and code 3 triggers onFlushComplete.
 * RemoveUpdatesCallback.onFinished also calls onFlushComplete.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.ads.context.AdContext;

import binder.BinderStub;

import locationapi.LocationCallbackHandle;

public final class LocationCallbackStub extends BinderStub implements LocationCallbackHandle {
    public static final int DEFAULT_FLAGS;
    public final C1_2 dispatcher;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LocationCallbackStub(C1_2 dispatcher) {
        super("com.google.android.gms.location.ILocationCallback", 3);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean handleTransaction(Parcel parcel, int code) {
        int flags;
        // Codes other than 1, 2 and 3 return false, reporting the transaction as unhandled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                onFlushComplete();
                return true;
            }
            flags = ParcelWriter.FLAGS;
            Parcelable.Creator<LocationAvailability> creator = LocationAvailability.CREATOR;
            // An optional parcelable is read as an int flag followed by the value: zero yields
            // null, and any other int reads the value with the creator.
            LocationAvailability availability = (LocationAvailability) (parcel.readInt() != 0 ? (Parcelable) creator.createFromParcel(parcel) : null);
            ParcelWriter.finish(parcel);
            this.dispatcher.i().a(new NoOpContinuation());
            return true;
        }
        flags = ParcelWriter.FLAGS;
        Parcelable.Creator<LocationResult> creator2 = LocationResult.CREATOR;
        LocationResult result = (LocationResult) (parcel.readInt() != 0 ? (Parcelable) creator2.createFromParcel(parcel) : null);
        ParcelWriter.finish(parcel);
        // The decoded result, which may be null, is wrapped in an AdContext task and handed to the
        // dispatcher.
        this.dispatcher.i().a(new AdContext(result, 29));
        return true;
    }

    public final void onFlushComplete() {
        this.dispatcher.i().a(new CompatWrapper(this, 0));
    }
}

/*
 * Location service proxy whose constructor passes the binder, descriptor and int unchanged to
 * LocationServiceBinder.
 */
package app.compat;

import android.os.IBinder;

import binder.LocationServiceBinder;

public final class LocationManagerProxy extends LocationServiceBinder {
    public LocationManagerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

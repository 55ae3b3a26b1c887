/*
 * Connection client for the Google location manager service. It names the service descriptor and
 * start action, declares the feature list and minimum version, and wraps the connected binder in a
 * LocationManagerProxy. Three MetricContinuation fields hold listeners, callbacks and pending
 * intents, and resetState empties them. isSupported always reports true.
 */
package app.compat;

import collections.MetricContinuation;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import base.LevelNotification;
import data.ScopedRepository;
import features.FeatureDescriptor;
import locationapi.LocationFeatures;

public final class LocationServiceClient extends LevelNotification {
    /**
     * resetState locks each of these holders on the holder object itself before clearing it.
     */
    public final MetricContinuation locationListeners = new MetricContinuation(0);
    public final MetricContinuation locationCallbacks = new MetricContinuation(0);
    public final MetricContinuation pendingIntents = new MetricContinuation(0);

    @Override
    public final int getMinVersion() {
        return 11717000;
    }

    public LocationServiceClient(ScopedRepository settings, Context context, Looper looper, com.google.android.gms.common.api.internal.s_2 listenerHolder, com.google.android.gms.common.api.internal.s_2 connectionCallbacks) {
        super(context, looper, 23, settings, listenerHolder, connectionCallbacks);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final FeatureDescriptor[] getFeatures() {
        return LocationFeatures.ALL;
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match getServiceDescriptor. A binder whose local interface is
        // already a LocationManagerProxy is reused; any other binder gets a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        return queryLocalInterface instanceof LocationManagerProxy ? (LocationManagerProxy) queryLocalInterface : new LocationManagerProxy(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 3);
    }

    @Override
    public final void resetState() {
        System.currentTimeMillis();
        // The holders are cleared one after another, each under its own lock, so the three are not
        // emptied as one atomic step.
        synchronized (this.locationListeners) {
            this.locationListeners.clear();
        }
        synchronized (this.locationCallbacks) {
            this.locationCallbacks.clear();
        }
        synchronized (this.pendingIntents) {
            this.pendingIntents.clear();
        }
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}

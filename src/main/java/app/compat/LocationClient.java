/*
 * Client for the location API. Its static API descriptor is built once from a name, a
 * LocationApiHelper and a client key. requestLocationUpdates checks its listener, runs one call
 * and chains a continuation on the calling thread.
 */
package app.compat;

import app.location.AdLimitPolicy;

import services.UnitModeContinuation;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class LocationClient extends api.ApiRequest {
    public static final AdLimitPolicy API;

    static {
        UnitModeContinuation clientKey = new UnitModeContinuation(22);
        API = new AdLimitPolicy("LocationServices.API", new LocationApiHelper(0), clientKey);
    }

    public final Task requestLocationUpdates(AdLimitPolicy adLimitPolicy) {
        String listenerKey = AdLimitPolicy.class.getSimpleName();
        base.PressureMapper.checkNotNull(adLimitPolicy, "Listener must not be null");
        base.PressureMapper.checkNotEmpty(listenerKey, "Listener type must not be empty");
        // The key is the simple class name, so the empty check always passes. DirectExecutor runs
        // the continuation inline, and NoOpContinuation.then returns null without reading the
        // task.
        return runCall(new com.google.android.gms.common.api.internal.k_2(adLimitPolicy, listenerKey), 2418).continueWith(DirectExecutor.INSTANCE, NoOpContinuation.INSTANCE);
    }

    public LocationClient(Context context, AdLimitPolicy adLimitPolicy, api.AppActivityData appActivityData, api.ApiSettings apiSettings) {
        super(context, adLimitPolicy, appActivityData, apiSettings);
    }
}

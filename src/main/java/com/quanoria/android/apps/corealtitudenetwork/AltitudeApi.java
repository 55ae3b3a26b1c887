/*
 * Retrofit endpoint for elevation lookups: a GET to the full URL passed as provider, with the
 * coordinates string sent as the locations query parameter and the Response delivered through the
 * coroutine continuation.
 */
package com.quanoria.android.apps.corealtitudenetwork;

import com.quanoria.android.apps.corealtitudenetwork.model.NetworkAltitudes;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AltitudeApi {
    @GET
    Object getAltitude(
            @Url String provider,
            @Query("locations") String coordinates,
            Continuation<? super Response<NetworkAltitudes>> continuation
    );
}

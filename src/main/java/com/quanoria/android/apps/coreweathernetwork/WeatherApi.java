/*
 * Retrofit endpoint for a weather feed: a GET to the full URL passed as provider, with latitude
 * and longitude sent as the lat and lon query parameters and the Response returned through the
 * coroutine continuation.
 */
package com.quanoria.android.apps.coreweathernetwork;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WeatherApi {
    @GET
    Object getWeather(
            @Url String provider,
            @Query("lat") double latitude,
            @Query("lon") double longitude,
            Continuation<? super Response<NetworkWeatherFeed>> continuation
    );
}

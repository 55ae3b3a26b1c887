/*
 * Retrofit endpoint that GETs the URL given at call time with lat and lon appended as query
 * parameters, e.g. 1.5 and 2.0 become ?lat=1.5&lon=2.0.
 */
package app.weather2;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed;

public interface WeatherApi {

   @GET
   Object fetchWeather(@Url String url, @Query("lat") double lat, @Query("lon") double lon,
                       Continuation<? super Response<NetworkWeatherFeed>> continuation);
}

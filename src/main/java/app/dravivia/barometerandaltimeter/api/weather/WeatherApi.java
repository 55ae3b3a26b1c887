/*
 * Retrofit interface for a forecast at a latitude and longitude, built through the companion
 * singleton.
 */
package app.dravivia.barometerandaltimeter.api.weather;

import app.dravivia.barometerandaltimeter.core.entities.api.WeatherEntityFeed;

import network.RetrofitFactory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    public static final WeatherApiProvider companion = WeatherApiProvider.INSTANCE;

    public static final class WeatherApiProvider {
        static final WeatherApiProvider INSTANCE = new WeatherApiProvider();

        private WeatherApiProvider() {
        }

        public final WeatherApi createApi() {
            // All five factory arguments are passed explicitly, so none falls back to a default.
            Retrofit retrofit = RetrofitFactory.createRetrofit("https://api.met.no/", true, null, false, true);
            Object create = retrofit.create(WeatherApi.class);
            return (WeatherApi) create;
        }
    }

    /**
     * Retrofit writes each double in its decimal string form, so lat 59.9 becomes lat=59.9.
     */
    @GET("weatherapi/locationforecast/2.0/classic")
    Call<WeatherEntityFeed> getWeather(@Query("lat") double lat, @Query("lon") double lon);
}

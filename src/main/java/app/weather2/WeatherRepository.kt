/*
 * Fetches the complete forecast for a coordinate from the MET Norway location forecast API and
 * maps the response into a SensorSample through zip and ForecastMapper.
 */
package app.weather2

import android.content.Context
import app.forecast.SensorSample
import app.http.ResponseMapper
import com.facebook.appevents.j_2

class WeatherRepository(
    private val client: WeatherApi,
    val appContext: Context,
) : ResponseMapper() {

    suspend fun fetchForecast(
        latitude: Double,
        longitude: Double,
    ): Result<SensorSample> {
        // When j_2.x returns false, no request is made and a failure with a no-connection message
        // is returned.
        if (!j_2.x(appContext)) {
            return Result.failure(Exception("No internet connection"))
        }

        val response = client.fetchWeather(
            "https://api.met.no/weatherapi/locationforecast/2.0/complete",
            latitude,
            longitude
        )

        return zip(response, ForecastMapper(this, latitude, longitude))
    }
}

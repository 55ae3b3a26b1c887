package app.weather2;

import Fb.e_2;

import Zc.N_2;

import bd.f_2;
import bd.t;
import bd.y_2;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed;

public interface WeatherApi {

   /**
    * The url is supplied per call; the coordinates are attached under the names lat and lon.
    */
   @f_2
   Object fetchWeather(@y_2 String url, @t("lat") double lat, @t("lon") double lon,
                       e_2<? super N_2<NetworkWeatherFeed>> continuation);
}

package com.quanoria.android.apps.coreweathernetwork;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed;

import ej.c_2;

import nl.m0_2;

import pl.f_2;
import pl.t_2;
import pl.y_2;

public interface WeatherApi {
    /**
     * Latitude and longitude are separate doubles under the "lat" and "lon" names, in that order.
     */
    @f_2
    Object getWeather(
            @y_2 String provider,
            @t_2("lat") double latitude,
            @t_2("lon") double longitude,
            c_2<? super m0_2<NetworkWeatherFeed>> continuation
    );
}

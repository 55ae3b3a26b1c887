/*
 * Holds weather values for display; temperature, wind speed and wind direction are always set,
 * while conditions, precipitation, humidity, cloud, dewpoint and fog may be null.
 */
package app.weather.ui

import Bb.m_2

data class WeatherUi(
    val temperature: m_2<String, String>,
    val conditionsResId: Int?,
    val precipitation: m_2<String, String>?,
    val windSpeed: m_2<String, String>,
    val windDirection: String,
    val windDirectionDegrees: Float,
    val humidity: m_2<String, String>?,
    val cloudArea: m_2<String, String>?,
    val dewpointTemperature: m_2<String, String>?,
    val fog: m_2<String, String>?
)

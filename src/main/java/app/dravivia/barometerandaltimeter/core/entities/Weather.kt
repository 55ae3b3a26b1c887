/*
 * Gathers one weather observation with every field nullable.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep

/**
 * Min and max temperature, precipitation and condition fields are var and may be set after
 * construction.
 */
@Keep
data class Weather(
    val temperatureInCelsius: Float?,
    val dewpointTemperatureInCelsius: Float?,
    var minTemperatureInCelsius: Float?,
    var maxTemperatureInCelsius: Float?,
    val wind: Wind?,
    val humidity: Float?,
    val pressureInHpa: Float?,
    val cloudiness: Float?,
    val fog: Float?,

    var precipitationInMM: Float?,
    var conditionName: String?,
    var conditionCode: Int?
)

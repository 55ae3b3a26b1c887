/*
 * Holds a live reading with pressure at sea and ground level, location, weather and a forecast
 * list whose element type is left open.
 */
package app.model

import java.util.Date

data class CurrentBarometricData(
    val date : Date,
    val pressureAtSeaLevel : Float,
    val pressureAtGroundLevel : Float,
    val address : String?,
    val latitude : Double,
    val longitude : Double,
    val elevation : Float,
    val temperature : Float,
    val cloudiness: Float?,
    val conditionsResId: Int?,
    val pressureForecast: List<*>
)

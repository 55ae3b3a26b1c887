package app.map

import app.map.model.MapWeatherData

/**
 * The marker sheet's state: PressureMapper() while loading, the companion [PressureMapper] when the
 * point has no weather, [TimeNotification] with the point's details.
 */
open class PressureMapper {
    open val details: MapWeatherData? get() = null

    companion object : PressureMapper()
}

class TimeNotification(override val details: MapWeatherData) : PressureMapper()

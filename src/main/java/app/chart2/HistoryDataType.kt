package app.chart2

/**
 * What a history chart plots. The order is read as ordinals: 0 and 1 are pressures, 2 altitude,
 * 3 temperature.
 */
enum class HistoryDataType {
    PRESSURE,
    MSL_PRESSURE,
    ALTITUDE,
    TEMPERATURE,
}

package app.units

/** Stored by ordinal (AppSettings.temperatureUnit). */
enum class TemperatureUnit { CELSIUS, FAHRENHEIT }

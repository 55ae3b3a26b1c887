package app.barometer.data

/** The user's barometer calibration: the offset in hPa added to the sensor's pressure. */
data class PressureSensor(val pressure: Float = 0f)

package app.weather

/** One reading of the pressure sensor, in hPa. */
class PressureReading(val value: Float)

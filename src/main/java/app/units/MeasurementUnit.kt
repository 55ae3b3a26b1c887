package app.units

/** Stored by ordinal (AppSettings.measurementUnit), in measurement_units_array order. */
enum class MeasurementUnit { METRIC, IMPERIAL }

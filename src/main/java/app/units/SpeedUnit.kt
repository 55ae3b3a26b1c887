package app.units

/** Stored by ordinal (AppSettings.speedUnit), in speed_units_array order; 0 is the default km/h. */
enum class SpeedUnit { KMH, MS, MPH, KNOT, FTS }

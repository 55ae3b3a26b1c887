package app.units

/**
 * Stored by ordinal (AppSettings.pressureUnit, secondPressureUnit): the order follows
 * pressure_units_array and the legacy unit it migrates from.
 */
enum class PressureUnit { HPA, BAR, MBAR, KPA, MMHG, PSI, INHG }

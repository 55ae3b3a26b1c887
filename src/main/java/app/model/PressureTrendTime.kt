package app.model

/** Stored by ordinal (AppSettings.pressureTrendTime): the span the pressure trend is taken over. */
enum class PressureTrendTime { ONE_HOUR, THREE_HOURS, SIX_HOURS, TWELVE_HOURS, TWENTY_FOUR_HOURS }

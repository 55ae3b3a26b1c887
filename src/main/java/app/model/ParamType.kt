package app.model

/** Where the altimeter takes its altitude from; stored by ordinal (AppSettings.altimeterType). */
enum class ParamType { AVERAGE, BAROMETER }

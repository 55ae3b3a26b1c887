package app.value

/**
 * The weather now, formatted for the weather card: each pair is a value and its unit ("21", "°C").
 * Entries the forecast lacks are null; wind always has a value, and windDirection turns its arrow.
 */
data class SensorUi(
    val mainValue: Pair<String, String>,
    val icon: Int?,
    val precipitation: Pair<String, String>?,
    val wind: Pair<String, String>,
    val windDirectionLabel: String,
    val windDirection: Float,
    val humidity: Pair<String, String>?,
    val cloudiness: Pair<String, String>?,
    val dewPoint: Pair<String, String>?,
    val fog: Pair<String, String>?,
)

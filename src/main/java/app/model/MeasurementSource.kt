package app.model

/**
 * How the user felt when a measurement was saved (mood_1..mood_5). Stored as [id] in
 * barometric_data.well_being and in synced items; -1 or null means none.
 */
enum class MeasurementSource(val id: Int) { BAD(1), MEH(2), NEUTRAL(3), GOOD(4), GREAT(5) }

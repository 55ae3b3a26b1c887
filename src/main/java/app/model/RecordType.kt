package app.model

/**
 * The [key] of each synced item a measurement is split into; the order is the order of the
 * item ids kept in BarometricData.serverIds.
 */
enum class RecordType(val key: String) {
    ADDRESS("address"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    TIME("time"),
    ELEVATION("elevation"),
    TEMPERATURE("temperature"),
    PRESSURE("pressure"),
    WELL_BEING("well_being"),
    NOTES("notes"),
}

package app.sensors

/** The latest fix read from NMEA sentences, shared by the parsers that fill and read it. */
class SensorSource {
    var latitude: Double? = null
    var longitude: Double? = null
    var altitude: Double? = null
    var satellites: Int? = null
    var fixQuality: Int? = null
    var time: Long = 0L

    /** Takes position, altitude and satellites from the fields of a GGA sentence. */
    fun update(fields: List<String>) {
        if (fields.size < 10 || !fields[0].endsWith("GGA")) return
        latitude = coordinate(fields[2], fields[3])
        longitude = coordinate(fields[4], fields[5])
        fixQuality = fields[6].toIntOrNull()
        satellites = fields[7].toIntOrNull()
        altitude = fields[9].toDoubleOrNull()
        time = System.currentTimeMillis()
    }

    /** ddmm.mmmm (or dddmm.mmmm) with its hemisphere letter to signed degrees. */
    private fun coordinate(value: String, hemisphere: String): Double? {
        val number = value.toDoubleOrNull() ?: return null
        val degrees = (number / 100).toInt()
        val result = degrees + (number - degrees * 100) / 60.0
        return if (hemisphere == "S" || hemisphere == "W") -result else result
    }
}

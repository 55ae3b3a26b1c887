package app.nmea

/** The NMEA 0183 sentence types the receiver sends. */
enum class SentenceType {
    BOD, GGA, GLL, GRS, GSA, GSV, RMC, VTG, ZDA;

    companion object {
        /** "$GPGGA,..." gives "GGA": the three letters after the two-letter talker id. */
        @JvmStatic
        fun typeName(sentence: String): String = sentence.substringBefore(',').removePrefix("$").drop(2)
    }
}

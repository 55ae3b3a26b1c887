package app.nmea.parser

/** Splits an NMEA sentence into its fields after checking its form and its checksum. */
object SentenceParser {
    @JvmStatic
    fun parse(sentence: String): List<String> {
        val text = sentence.trim()
        require(text.startsWith("$") || text.startsWith("!")) { "Not an NMEA sentence: $text" }
        val star = text.lastIndexOf('*')
        val body = if (star >= 0) text.substring(1, star) else text.substring(1)
        if (star >= 0) {
            val expected = text.substring(star + 1).take(2).toInt(16)
            val actual = body.fold(0) { sum, c -> sum xor c.code }
            require(expected == actual) { "Checksum mismatch: $text" }
        }
        return body.split(',')
    }
}

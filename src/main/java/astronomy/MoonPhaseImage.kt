package astronomy

/** The moon-phase image; [data] is its URL. */
data class MoonPhaseImage(val data: String)

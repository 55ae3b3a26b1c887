package altitude

import java.util.Date

/** A sea-level pressure in hPa derived from an accurate GPS fix, and when it was derived. */
class MslPressureEntry {
    var pressure: Float = 0f
    var timestamp: Date? = null
}

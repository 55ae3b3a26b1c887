package util

import android.graphics.Bitmap

/**
 * The needle bitmaps GaugeView draws, scaled to the last gauge size and shared by every gauge.
 */
object Logger {
    var barometerBitmap: Bitmap? = null
    var altimeterBitmap1: Bitmap? = null
    var altimeterBitmap2: Bitmap? = null
    var altimeterBitmap3: Bitmap? = null
    var cachedWidth = 0
    var cachedHeight = 0
}

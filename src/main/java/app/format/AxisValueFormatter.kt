/*
 * Formats chart axis values either as grouped decimals or as dates, with the constructor fixing
 * which mode formatValue uses.
 */
package app.format

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.util.Date
import java.util.concurrent.TimeUnit

// Axis formatter that prints values either as decimals or as dates
class AxisValueFormatter : ValueFormatter {
    val mode: Int // 0 = decimal, 1 = time

    var format: Format? = null

    constructor() {
        mode = 1
    }

    constructor(decimalPlaces: Int) {
        mode = 0

        setDecimalPlaces(decimalPlaces)
    }

    override fun formatValue(value: Float): String = when (mode) {
        0 -> (format as DecimalFormat).format(value.toDouble())
        else -> {
            // The value counts seconds, truncated toward zero by toLong, then converted to
            // milliseconds.
            val date: Date = Date(TimeUnit.SECONDS.toMillis(value.toLong()))
            (format as DateFormat).format(date)
        }
    }

    /**
     * Two places give "###,###,###,##0.00"; zero or a negative count adds no decimal point, so
     * values print as whole numbers.
     */
    fun setDecimalPlaces(decimalPlaces: Int) {
        val buffer = StringBuffer()
        var i = 0

        while (i < decimalPlaces) {
            if (i == 0) buffer.append(".")
            buffer.append("0")
            i++
        }

        val pattern = "###,###,###,##0" + buffer.toString()

        format = DecimalFormat(pattern)
    }
}

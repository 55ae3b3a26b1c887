/*
 * Holds a date range's start and end in milliseconds along with its display text.
 */
package app.ui.model

data class DateRangeUI(
    val startMillis: Long,
    val endMillis: Long,
    val readable: String,
)

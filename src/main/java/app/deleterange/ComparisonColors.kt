package app.deleterange

/**
 * Colours of the comparison series (ARGB), given in turn to the periods and then reused.
 */
val comparisonColors = listOf(
    0xFF42A5F5.toInt(),
    0xFFFFA726.toInt(),
    0xFF66BB6A.toInt(),
    0xFFEF5350.toInt(),
    0xFFAB47BC.toInt(),
    0xFFFFEE58.toInt(),
)

/**
 * Code a comparison row reports when its compare check box column is tapped.
 */
const val COMPARE_STATISTICS = 1

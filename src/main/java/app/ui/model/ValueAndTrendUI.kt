package app.ui.model

/**
 * Holds a value, its description and its trend
 */
data class ValueAndTrendUI(
    val value: Float,
    val description: String,
    val trend: ComparisonTrendUI?,
)

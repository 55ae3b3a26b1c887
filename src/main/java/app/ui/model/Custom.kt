package app.ui.model

/**
 * A custom date range with optional bounds
 */
data class Custom(
    val from: Long?,
    val to: Long?,
) : DateRangeOption

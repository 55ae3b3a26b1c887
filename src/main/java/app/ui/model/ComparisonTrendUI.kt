package app.ui.model

import androidx.compose.ui.graphics.Color

/**
 * Description and color of a comparison trend
 */
data class ComparisonTrendUI(
    val description: String,
    val color: Color,
)

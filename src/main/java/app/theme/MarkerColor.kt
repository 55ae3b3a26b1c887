package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the marks drawn on the charts. */
object MarkerColor {
    /** The dots on a chart's data points. */
    val dotColor = Color.White
}

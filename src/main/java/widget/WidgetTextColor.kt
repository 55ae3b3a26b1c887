package widget

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider

/** The widget's text and icon colour: dark on the light background, white on the dark one. */
val WidgetTextColor = ColorProvider(day = Color(0xFF212121), night = Color.White)

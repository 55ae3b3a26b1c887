/*
 * Fills the whole current draw size with a gradient brush built from the ForecastColors start and
 * end colors.
 */
package com.quanoria.android.barometer.barometer

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import theme.ForecastColors

val PressureForecastBottomSheetDrawBehind: DrawScope.() -> Unit = {
    drawRect(
        brush = ComponentBrushes.gradientBrush(size, ForecastColors.gradientStart, ForecastColors.gradientEnd),
    )
}

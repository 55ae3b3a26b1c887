/*
 * Cache-draw block that registers PressureForecastBottomSheetDrawBehind to paint behind the
 * content on each draw.
 */
package com.quanoria.android.barometer.barometer

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

val PressureForecastBottomSheetDrawWithCache: CacheDrawScope.() -> DrawResult = {
    onDrawBehind(PressureForecastBottomSheetDrawBehind)
}

/*
 * Draw callback passed to onDrawBehind by WeatherRouteCacheDraw, filling the area behind the route
 * content.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import theme.AppColors

/** Fills the route background behind its content. */
internal object WeatherRouteBackground : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The brush is rebuilt from the current size on each call, so the gradient spans the whole
        // area after a resize.
        scope.drawRect(
            ComponentBrushes.backgroundBrush(scope.size, AppColors.backgroundStart, AppColors.backgroundEnd),
        )
    }
}

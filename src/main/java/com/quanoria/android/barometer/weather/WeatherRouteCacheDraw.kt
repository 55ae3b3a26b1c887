package com.quanoria.android.barometer.weather

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

/** Draws the route background behind the cached content. */
internal object WeatherRouteCacheDraw : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // Draws behind the content, so the content stays on top of the background.
        return scope.onDrawBehind(WeatherRouteBackground)
    }
}

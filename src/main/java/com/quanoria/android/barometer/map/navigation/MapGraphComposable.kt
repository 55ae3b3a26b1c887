/*
 * Wraps two callbacks so a navigation graph can show the map destination, passing both unchanged
 * to MapDataBottomSheet.
 */
package com.quanoria.android.barometer.map.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.map.MapDataBottomSheet

internal class MapGraphComposable(
    private val content: () -> Unit,
    private val sideContent: () -> Unit,
) {
    // Destination content for the map screen in the navigation graph.
    val screen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MapDataBottomSheet(content, sideContent)
    }
}

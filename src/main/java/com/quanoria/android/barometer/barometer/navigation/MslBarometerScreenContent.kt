/*
 * Supplies a navigation destination's composable content: inside an animated-visibility scope it
 * shows the barometer screen and hands it the back callback given at construction.
 */
package com.quanoria.android.barometer.barometer.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.barometer.BarometerScreen

internal class MslBarometerScreenContent(private val onBack: () -> Unit) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(
        entry: NavBackStackEntry
    ) {
        BarometerScreen(onBack = onBack)
    }
}

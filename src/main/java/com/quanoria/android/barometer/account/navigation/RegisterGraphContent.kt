package com.quanoria.android.barometer.account.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.account.RegisterScreen

/**
 * Composable content block for the register destination.
 *
 * Shows [RegisterScreen] with the given back callback; the remaining screen
 * parameters keep their defaults.
 */
internal class RegisterGraphContent(
    private val onNavigateBack: () -> Unit,
) {
    /**
     * The type matches Navigation Compose's composable destination content; the back-stack entry
     * is ignored, so no route arguments reach RegisterScreen.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RegisterScreen(onNavigateBack)
    }
}

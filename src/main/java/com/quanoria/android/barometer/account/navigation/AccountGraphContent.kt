package com.quanoria.android.barometer.account.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.account.AccountScreen
import viewmodel.AccountViewModel

/**
 * Composable content block for the account destination.
 *
 * Shows [AccountScreen] with the given [AccountViewModel] and navigation
 * callbacks; the remaining screen parameters keep their defaults.
 */
internal class AccountGraphContent(
    private val viewModel: AccountViewModel,
    private val onNavigateBack: () -> Unit,
    private val onNavigateRegister: () -> Unit,
) {
    /**
     * The back-stack entry goes unused, so no route arguments reach the screen; arguments are
     * positional, so their order must match AccountScreen's leading parameters.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AccountScreen(viewModel, onNavigateBack, onNavigateRegister)
    }
}

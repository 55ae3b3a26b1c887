/*
 * Keeps one set of BarometerNavHost arguments plus its two changed masks, and acts as a
 * Composer-and-Int function that makes that call again on the composer it is given.
 */
package com.quanoria.android.barometer.altimeter.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import state.AppState
import viewmodel.AccountViewModel

// Runs BarometerNavHost again with the same arguments when its scope recomposes.
internal class BarometerNavHostUpdate(
    private val viewModel: AccountViewModel?,
    private val appState: AppState?,
    private val navController: NavHostController,
    private val navigate: (Any, String) -> Unit,
    private val onBack: () -> Unit,
    private val onSettings: () -> Unit,
    private val onHistory: () -> Unit,
    private val modifier: Modifier,
    private val startDestination: String,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is not used; only the masks stored at construction reach
     * BarometerNavHost.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of changed is set before updateChangedFlags adjusts it, so this repeat
        // call is treated as forced rather than skippable; changed1 passes through as is.
        BarometerNavHost(
            viewModel = viewModel,
            appState = appState,
            navController = navController,
            navigate = navigate,
            onBack = onBack,
            onSettings = onSettings,
            onHistory = onHistory,
            modifier = modifier,
            startDestination = startDestination,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = changed1,
        )
    }
}

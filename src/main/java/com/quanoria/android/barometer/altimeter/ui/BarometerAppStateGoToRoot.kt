/*
 * Supplies navigation options that pop back to the graph's start destination, keep it, avoid
 * duplicate top entries and restore saved state.
 */
package com.quanoria.android.barometer.altimeter.ui

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal class BarometerAppStateGoToRoot(private val appState: BarometerAppState) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        with(options) {
            popUpTo(appState.navController.graph.findStartDestination().id, GoToRootPopUpTo)
            launchSingleTop = true
            restoreState = true
        }
    }
}

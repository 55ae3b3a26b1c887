/*
 * Supplies navigation options that pop to the start destination using `PopUpToInclusive`, then
 * enable single-top launching and state restoring.
 */
package com.quanoria.android.barometer.altimeter.ui

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal class BarometerAppStateNavigate(private val appState: BarometerAppState) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        with(options) {
            try {
                popUpTo(appState.navController.graph.findStartDestination().id, PopUpToInclusive)
            } catch (ignored: Exception) {
                // Navigation goes on without popping when the start destination can't be resolved
            }
            // These flags are applied even when `popUpTo` threw, so every navigation still avoids
            // duplicate top entries.
            launchSingleTop = true
            restoreState = true
        }
    }
}

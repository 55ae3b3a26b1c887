/*
 * Adds a nested altimeter navigation graph that opens on AltimeterScreen and lets the caller
 * register more destinations inside the same route.
 */
package com.quanoria.android.barometer.altimeter.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.quanoria.android.barometer.altimeter.AltimeterScreen

fun NavGraphBuilder.altimeterGraph(onHome: () -> Unit, nestedGraphs: NavGraphBuilder.() -> Unit) {
    navigation(startDestination = "altimeter_destination", route = "altimeter_route") {
        composable("altimeter_destination") {
            AltimeterScreen(onNavigateHome = onHome)
        }
        // Caller destinations are added last, under altimeter_route.
        nestedGraphs()
    }
}

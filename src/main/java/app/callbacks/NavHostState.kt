/*
 * Holds the nav controller, the window size class and a fixed list of five top-level destinations.
 * It exposes the current destination as composable state and performs navigation. Top-level
 * targets use NavigateOptionsBuilder branch 0 and are skipped when already current; any other
 * destination is navigated to with no options.
 */
package app.callbacks

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.icons.IconSpec as DrawableIcon
import app.navigation.NavigationDestination
import app.navigation.TopLevelDestination
import androidx.compose.material3.windowsizeclass.WindowSizeClass as SizeClass
import com.telvilor.coreui.R

class NavHostState(
    val navController: NavHostController,
    val source: SizeClass
) {
    /**
     * Each entry uses the same drawable for its selected and unselected icon.
     */
    val routes = listOf(
        TopLevelDestination(
            route = "barometer_route_0",
            destination = "barometer_destination_0}",
            selectedIcon = DrawableIcon(R.drawable.ic_nav_sea_barometer),
            unselectedIcon = DrawableIcon(R.drawable.ic_nav_sea_barometer),
            titleTextId = R.string.msl
        ),
        TopLevelDestination(
            route = "barometer_route_1",
            destination = "barometer_destination_1}",
            selectedIcon = DrawableIcon(R.drawable.ic_nav_ground_barometer),
            unselectedIcon = DrawableIcon(R.drawable.ic_nav_ground_barometer),
            titleTextId = R.string.ground
        ),
        TopLevelDestination(
            route = "altimeter_route",
            destination = "altimeter_destination",
            selectedIcon = DrawableIcon(R.drawable.ic_nav_altimeter),
            unselectedIcon = DrawableIcon(R.drawable.ic_nav_altimeter),
            titleTextId = R.string.altimeter
        ),
        TopLevelDestination(
            route = "map_route",
            destination = "map_destination",
            selectedIcon = DrawableIcon(R.drawable.ic_nav_map),
            unselectedIcon = DrawableIcon(R.drawable.ic_nav_map),
            titleTextId = R.string.map
        ),
        TopLevelDestination(
            route = "history_route",
            destination = "history_destination",
            selectedIcon = DrawableIcon(R.drawable.ic_nav_history),
            unselectedIcon = DrawableIcon(R.drawable.ic_nav_history),
            titleTextId = R.string.history
        )
    )

    /**
     * Each read collects the back-stack flow, starting from null, so the value is null until the
     * first entry is emitted and readers recompose after each navigation.
     */
    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryFlow.collectAsState(initial = null).value?.destination

    fun navigateTo(destination: NavigationDestination, route: String?) {
        // The finally block pairs endSection with this beginSection even when navigate throws,
        // which keeps trace sections balanced.
        Trace.beginSection("Navigation: $destination")
        try {
            if (destination is TopLevelDestination) {
                // The guard compares the controller's current route with the destination's
                // destination string, not its route, and navigates only when they differ.
                if (navController.currentDestination?.route
                    != destination.destination
                ) {
                    // A non-null route argument overrides the destination's own route.
                    navController.navigate(
                        route = route ?: (destination as TopLevelDestination).route,
                        builder = NavigateOptionsBuilder(this@NavHostState, 0)
                    )
                }
            } else {
                // Without options or a current-route check, repeated calls add a new back-stack
                // entry each time.
                navController.navigate(route ?: destination.route)
            }
        } finally {
            Trace.endSection()
        }
    }
}

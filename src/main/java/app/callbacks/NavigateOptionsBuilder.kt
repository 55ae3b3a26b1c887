/*
 * Supplies navigation options that pop back to the graph's start destination without saving state,
 * then set launchSingleTop and restoreState. Branch 0 swallows any exception thrown while reading
 * the graph or setting popUpTo and still sets both flags. Every other branch lets such an
 * exception propagate.
 */
package app.callbacks

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class NavigateOptionsBuilder(
    private val navigator: NavHostState,
    private val branch: Int
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        when (branch) {
            0 -> {
                try {
                    navOptions.popUpTo(
                        navigator.navController.graph.findStartDestination().id
                    ) { saveState = false }
                } catch (_: Exception) {}

                // launchSingleTop stops a second copy of the target from stacking on top when it
                // is already there.
                navOptions.launchSingleTop = true
                navOptions.restoreState = true
            }
            else -> {
                navOptions.popUpTo(navigator.navController.graph.findStartDestination().id) {
                    saveState = false
                }
                navOptions.launchSingleTop = true
                navOptions.restoreState = true
            }
        }
    }
}

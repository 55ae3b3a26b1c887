package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteLauncher
import app.navigation.ScreenOpener
import app.settings4.showSettingsScreen

/**
 * Content of the settings route: the settings list, with the navigation menu button when
 * showNavMenu; the launchers open the time-based (0), level (2), higher/lower (3) and autosave (4)
 * routes, settingsAction logs the screen view.
 */
class SettingsScreenContent(
    private val showNavMenu: Boolean,
    private val onBackClick: () -> Unit,
    private val timeBasedRoute: RouteLauncher,
    private val levelRoute: RouteLauncher,
    private val higherLowerRoute: RouteLauncher,
    private val autosaveRoute: RouteLauncher,
    private val settingsAction: ScreenOpener,
    private val onWhatsNew: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        showSettingsScreen(
            showNavMenu, onBackClick, timeBasedRoute, levelRoute, higherLowerRoute, autosaveRoute,
            settingsAction, onWhatsNew,
        )
    }
}

package history

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.deleterange.HistoryComposables
import app.navigation.ScreenOpener

/**
 * Content of the history route: the history screen, with the navigation menu button when
 * showNavMenu; historyAction logs the screen view.
 */
class HistoryScreenContent(
    private val showNavMenu: Boolean,
    private val onShowNavMenu: () -> Unit,
    private val historyAction: ScreenOpener,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HistoryComposables.renderHistoryScreen(showNavMenu, onShowNavMenu, historyAction, null, null)
    }
}

package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.map.MapScreen
import app.navigation.ScreenOpener

/**
 * Navigation destination body: the route's animation scope and back-stack entry are ignored, and
 * MapScreen is always shown with the constructor's settings and its default modifier and view model.
 */
class SettingsNavEntry(
    private val deepLinks: Boolean,
    private val onBack: () -> Unit,
    private val navigator: ScreenOpener,
    private val osalConfig: (Double, Double) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
{
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val navigator = navigator
        val osalConfig = osalConfig
        MapScreen(
            isActive = deepLinks,
            onShowNavMenu = onBack,
            onNavigate = navigator,
            onDismissed = osalConfig
        )
    }
}

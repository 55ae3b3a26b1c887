package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.map.MapScreen
import app.navigation.ScreenOpener
import app.ui.AuthFieldAction

/**
 * Navigation destination body: the route's animation scope and back-stack entry are ignored, and
 * MapScreen is always shown with the constructor's settings and both trailing arguments null.
 */
class SettingsNavEntry(
    private val deepLinks: Boolean,
    private val onBack: () -> Unit,
    private val navigator: ScreenOpener,
    private val osalConfig: AuthFieldAction
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
{
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val navigator = navigator
        val osalConfig = osalConfig
        MapScreen(
            enableDeepLinks = deepLinks,
            onBack = onBack,
            navigator = navigator,
            config = osalConfig,
            null,
            null
        )
    }
}

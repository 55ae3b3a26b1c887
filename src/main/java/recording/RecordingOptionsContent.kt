package recording

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.ScreenOpener
import app.settings4.SettingsScreen
import app.settings4.TimeBasedNotificationsScreen

/**
 * Content of the autosave route (kind 1) and the time-based notifications route (kind 2); opener
 * logs the screen view.
 */
class RecordingOptionsContent(
    private val kind: Int,
    private val opener: ScreenOpener,
    private val onBackClick: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            1 -> SettingsScreen(opener, onBackClick)
            else -> TimeBasedNotificationsScreen(opener, onBackClick)
        }
    }
}

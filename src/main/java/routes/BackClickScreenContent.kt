package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings4.AlertsScreen
import app.settings4.NotificationSettingsScreen
import com.quanoria.android.barometer.premium.PremiumRoute

/**
 * Content of the routes that take only the back action, by code: 0 register, 1 map details,
 * 2 premium, 3 higher/lower notifications, 4 level notifications.
 */
class BackClickScreenContent(
    private val code: Int,
    private val onBackClick: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (code) {
            0 -> app.ui.RegisterRoute(onBackClick)
            1 -> app.ui.stats.StatsRoute(onBackClick)
            2 -> PremiumRoute(onBackClick)
            3 -> AlertsScreen(onBackClick)
            4 -> NotificationSettingsScreen(onBackClick)
            else -> {}
        }
    }
}

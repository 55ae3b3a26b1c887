package app.navigation

import F2.k_2
import G.o_2
import androidx.compose.runtime.Composable
import app.forecast.ui.showSettingsScreen
import app.di.AltimeterScreen

// Screen content: 0 shows the altimeter, any other value the barometer (its "type" argument picks sea level or ground).
class ScreenLambda(
    private val showNavMenu: Boolean,
    private val onNavigate: () -> Unit,
    private val arg: Int,
) : @Composable (o_2, k_2) -> Unit {

    @Composable
    override fun invoke(scope: o_2, entry: k_2) {
        // arg 1 and every value other than 0 show the barometer. AppNavGraph passes 0, 1 and 2.
        when (arg) {
            // Both screens get the same flag and callback.
            0 -> AltimeterScreen(showNavMenu, onNavigate)
            1 -> showSettingsScreen(showNavMenu, onNavigate)
            else -> showSettingsScreen(showNavMenu, onNavigate)
        }
    }
}

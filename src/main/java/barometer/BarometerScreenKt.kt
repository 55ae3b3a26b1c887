@file:Suppress("UNCHECKED_CAST")

package barometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.forecast.ui.TrackerViewModel
import app.forecast.ui.showSettingsScreen

/**
 * The barometer destination (sea level or ground, by the route's "type") for callers that hand
 * in the composer, as the route's content does.
 */
object BarometerScreenKt {
    private val screen: @Composable (Boolean, () -> Unit, Modifier, TrackerViewModel?) -> Unit =
        { showNavMenu, onNavigate, modifier, viewModel ->
            if (viewModel == null) showSettingsScreen(showNavMenu, onNavigate, modifier)
            else showSettingsScreen(showNavMenu, onNavigate, modifier, viewModel)
        }

    @JvmStatic
    fun BarometerScreen(showNavMenu: Boolean, onNavigate: () -> Unit, modifier: Modifier?, viewModel: TrackerViewModel?, composer: Composer, changed: Int) {
        (screen as Function6<Boolean, () -> Unit, Modifier, TrackerViewModel?, Composer, Int, Unit>)
            .invoke(showNavMenu, onNavigate, modifier ?: Modifier, viewModel, composer, changed and 1)
    }
}

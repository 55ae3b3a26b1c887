/*
 * A scaffold body held as a class: it draws GradientBackground and places StripeInit inside it,
 * passing the scaffold's inner padding, the loader flag, the repository and the route launcher.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.navigation.RouteLauncher
import app.search.compose.GradientBackground

class ScaffoldContent(
    private val is2FAText: v0.n_2,
    private val showLoader: Boolean,
    private val emailStripe: ScopedRepository,
    private val navigator: RouteLauncher
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        GradientBackground {
            StripeInit(is2FAText, innerPadding, showLoader, emailStripe, navigator)
        }
    }
}

/*
 * Chooses between the account screen and the log-in screen by whether the repository's preferences
 * hold an access token, and switches when that changes.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteLauncher
import app.session.ScopedRepository
import app.ui.AccountRoute
import app.ui.LoginRoute
import kotlinx.coroutines.flow.map

/**
 * Content of the account route: the account screen while a token is stored, else the log-in
 * screen, whose register button runs onRegister.
 */
class AccountScreenContent(
    private val scopedAccountRepository: ScopedRepository,
    private val onRegister: RouteLauncher,
    private val onBackClick: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val tokens = scopedAccountRepository.preferences
        // Keyed on tokens, so the mapped flow is built once for each preferences object and not on
        // every recomposition; the state is null until the flow first emits.
        val loggedIn by remember(tokens) { tokens.observeAccessToken().map { it != null } }.collectAsState(null)
        when (loggedIn) {
            true -> AccountRoute()
            false -> LoginRoute(scopedAccountRepository, onRegister)
            // Nothing is drawn until the token is known, so a logged-in user doesn't see the
            // log-in screen flash.
            null -> Unit
        }
    }
}

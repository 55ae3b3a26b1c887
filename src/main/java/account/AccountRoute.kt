/*
 * Names the two account screens, each with its navigation route string.
 */
package account

import app.navigation.NavigationDestination

/** The account screens. */
enum class AccountRoute(override val route: String) : NavigationDestination {
    ACCOUNT("account_route"),
    REGISTER("account_register_route"),
}

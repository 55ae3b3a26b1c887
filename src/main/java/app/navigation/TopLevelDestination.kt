package app.navigation

import destinations.ApiRequest
import icons.ActionIcon

/**
 * Equality covers route, destination, both icons and the text id.
 */
data class TopLevelDestination(
    override val route: String,
    val destination: String,
    val selectedIcon: ActionIcon,
    val unselectedIcon: ActionIcon,
    val iconTextId: Int,
) : ApiRequest

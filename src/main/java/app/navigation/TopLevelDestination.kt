/*
 * Pairs a top-level route and destination with its two icons and title text id; equality compares
 * all five.
 */
package app.navigation

import app.icons.IconSpec as ActionIcon

data class TopLevelDestination(
    override val route: String,
    val destination: String,
    @JvmField val selectedIcon: ActionIcon,
    @JvmField val unselectedIcon: ActionIcon,
    @JvmField val titleTextId: Int,
) : NavigationDestination

package app.navigation

/**
 * A place the NavHost can go to, by its route.
 */
interface NavigationDestination {
    val route: String
}

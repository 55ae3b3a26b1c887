package notifications

import app.navigation.NavigationDestination

/** The notification settings screens below the settings route. */
enum class NotificationRoute(override val route: String) : NavigationDestination {
    TIME_BASED("time_based_route"),
    LEVEL("level_notifications_route"),
    HIGHER_LOWER("higher_lower_notifications_route"),
    AUTOSAVE("autosave_route"),
}

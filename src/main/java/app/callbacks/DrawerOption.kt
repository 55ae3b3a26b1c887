package app.callbacks

/** The entries of the navigation drawer. */
enum class DrawerOption {
    PREMIUM,
    ACCOUNT,
    SETTINGS,
    INTRO,
    CONTACT_US,
    MORE_APPLICATIONS,
    RATE_US,
    SHARE_WITH_FRIENDS,
}

package app.screen

/**
 * Orientation defaults to Unlocked, so a screen without a mode never pins it.
 */
data class Navigation(val key: String, val optionsMenuId: Int? = null, val orientationMode: OrientationMode = OrientationMode.Unlocked)

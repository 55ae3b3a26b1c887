package app.icons

/**
 * An icon given by its drawable resource, as the navigation destinations carry it.
 */
class IconSpec(@JvmField val iconRes: Int)

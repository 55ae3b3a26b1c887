/*
 * Describes one drawer entry: an optional option, title and drawable ids, and a divider flag.
 */
package app.callbacks

data class AppDrawerItemInfo(
    val drawerOption: DrawerOption?,
    val title: Int,
    val drawableId: Int,
    val addDivider: Boolean
)

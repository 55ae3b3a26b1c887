/*
 * Describes one settings row: title, item type, disabled state, and an optional description and
 * icon.
 */
package ui.notifications

import androidx.compose.ui.graphics.vector.ImageVector

data class SettingsItemUI(
    val title: String,
    val description: String?,
    val type: SettingsItemType,
    val icon: ImageVector?,
    val isDisabled: Boolean
) {
    companion object
}

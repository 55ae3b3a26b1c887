package ui.notifications

import graphics.VectorImage

data class SettingsItemUI(
    val title: String,
    val description: String?,
    val type: SettingsItemType,
    val icon: VectorImage?,
    val isLocked: Boolean
) {
    /**
     * This empty companion lets extension factories be declared on SettingsItemUI.Companion.
     */
    companion object
}

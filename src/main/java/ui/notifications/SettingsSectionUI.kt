/*
 * Groups an ordered list of settings rows under one section title.
 */
package ui.notifications

data class SettingsSectionUI(
    val sectionTitle: String,
    val items: List<SettingsItemUI>
)

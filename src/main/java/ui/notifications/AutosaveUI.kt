/*
 * Pairs an AutosaveInterval with its description and its selected and locked flags.
 */
package ui.notifications

import com.quanoria.android.barometer.settings.model.AutosaveInterval

data class AutosaveUI(
    val interval: AutosaveInterval,
    val description: String,
    val isSelected: Boolean,
    val isLocked: Boolean
)

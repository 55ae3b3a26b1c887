/*
 * A second restart lambda for TimeBasedNotificationsBottomSheet, with the same captured fields and
 * the same call as TimeBasedSheetComposable.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import model.TimeBasedNotificationUI
import format.ValueFormatter

private class TimeBasedSheetComposableAlt(
    val show: Boolean,
    val notification: TimeBasedNotificationUI,
    val onSave: (TimeBasedNotificationUI) -> Unit,
    val onDelete: (TimeBasedNotificationUI) -> Unit,
    val onChange: (TimeBasedNotificationUI) -> Unit,
    val formatter: ValueFormatter,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Recomposes with the captured arguments and the saved changed flags ORed with 1, so this
        // run is never skipped; p2 is unused and mask is forwarded as captured.
        TimeBasedNotificationsBottomSheet(show, notification, onSave, onDelete, onChange, formatter, onDismiss, modifier, p1, updateChangedFlags(changed or 1), mask)
    }
}

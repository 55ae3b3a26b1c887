/*
 * Restart lambda for TimeBasedNotificationsBottomSheet: it holds the show flag, the notification,
 * the callbacks, the formatter and the modifier from the last call, and replays them when Compose
 * requests recomposition with a new composer.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import model.TimeBasedNotificationUI
import format.ValueFormatter

private class TimeBasedSheetComposable(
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
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Sets bit 1 in the saved changed flags so the rerun is not skipped. The received p2 is
        // not used, and the default mask is forwarded exactly as it was captured.
        TimeBasedNotificationsBottomSheet(
            show,
            notification,
            onSave,
            onDelete,
            onChange,
            formatter,
            onDismiss,
            modifier,
            p1,
            updateChangedFlags(changed or 1),
            mask,
        )
    }
}

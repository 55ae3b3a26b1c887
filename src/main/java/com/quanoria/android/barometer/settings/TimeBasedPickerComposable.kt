/*
 * When Compose invokes this restart lambda with a composer, it reruns TimeBasedPickerContent with
 * the arguments captured from that function's last call.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import model.TimeBasedNotificationUI
import format.ValueFormatter

private class TimeBasedPickerComposable(
    val notification: TimeBasedNotificationUI,
    val onSave: (TimeBasedNotificationUI) -> Unit,
    val onDelete: (TimeBasedNotificationUI) -> Unit,
    val onChange: (TimeBasedNotificationUI) -> Unit,
    val onDismiss: () -> Unit,
    val formatter: ValueFormatter,
    val modifier: Modifier,
    val changed: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {


    override fun invoke(p1: Composer, p2: Int) {

        // ORing 1 into the stored changed flags before updateChangedFlags makes the rerun do a
        // full recompose rather than a skip; the incoming p2 is ignored and mask is passed on
        // unchanged.
        TimeBasedPickerContent(
            notification, onSave, onDelete, onChange, onDismiss, formatter, modifier, p1, updateChangedFlags(changed or 1), mask
        )
    }
}

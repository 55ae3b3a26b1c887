/*
 * Creates a new notification from the picker's hour and minute and the currently selected days. It
 * gets a fresh random UUID string as its id and display texts from the formatter, and is then
 * saved before the dialog is closed.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState
import androidx.compose.material3.f1_2
import model.TimeBasedNotificationUI
import format.UnitValueFormatter
import format.ValueFormatter
import java.time.DayOfWeek
import java.util.UUID

private class ConfirmTimeAction(
    val onSave: (TimeBasedNotificationUI) -> Unit,
    val timePicker: f1_2,
    val formatter: ValueFormatter,
    val onDismiss: () -> Unit,
    val days: MutableState<List<DayOfWeek>>,
) : Function0<Unit> {
    override fun invoke() {
        val selectedHour = timePicker.hour
        val selectedMinute = timePicker.minute

        val selectedDays = days.value

        // At runtime the formatter must be a UnitValueFormatter; any other ValueFormatter makes
        // the cast throw ClassCastException, and onSave is never reached.
        val newNotification = TimeBasedNotificationUI(
            UUID.randomUUID().toString(),
            selectedHour,
            selectedMinute,
            selectedDays,
            (formatter as UnitValueFormatter).formatDays(selectedDays),
            formatter.formatTime(selectedHour, selectedMinute)
        )

        onSave(newNotification)
        onDismiss()
    }
}

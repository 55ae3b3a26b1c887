package app.barometer.ui

import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import app.altimeter.ui.UnitFormatter
import java.time.DayOfWeek
import java.util.UUID
import ui.notifications.TimeBasedNotificationUI

/**
 * The time-based notification sheet's buttons (the app's lambda group H3_2): kind 1 adds a new
 * notification at the picked time and days, kind 2 saves the picked time and days into the one
 * being changed; both then close the sheet. The other arguments hold what each kind names.
 */
@Suppress("UNCHECKED_CAST")
class H3_2(
    private val first: Any?,
    private val timePicker: TimePickerState,
    private val third: Any?,
    private val onDismiss: () -> Unit,
    private val days: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val selectedDays = days.value as List<DayOfWeek>
        if (kind == 1) {
            val onAdd = first as (TimeBasedNotificationUI) -> Unit
            val formatter = third as UnitFormatter
            // A fresh id on every add, so each one is a notification of its own.
            onAdd(
                TimeBasedNotificationUI(
                    UUID.randomUUID().toString(), timePicker.hour, timePicker.minute, selectedDays,
                    formatter.formatDaysOfWeek(selectedDays), formatter.formatTime(timePicker.hour, timePicker.minute),
                )
            )
        } else {
            // Changes the given notification in place and keeps its id.
            val notification = first as TimeBasedNotificationUI
            notification.days = selectedDays
            notification.hour = timePicker.hour
            notification.minute = timePicker.minute
            (third as (TimeBasedNotificationUI) -> Unit)(notification)
        }
        onDismiss()
    }
}

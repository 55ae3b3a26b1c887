/*
 * Commits an edit to an existing notification: copies the selected days and the picker's hour and
 * minute into the same object in place, then saves it and closes.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState
import androidx.compose.material3.f1_2
import model.TimeBasedNotificationUI
import java.time.DayOfWeek

private class ApplyTimeAction(
    val notification: TimeBasedNotificationUI,
    val timePicker: f1_2,
    val onSave: (TimeBasedNotificationUI) -> Unit,
    val onDismiss: () -> Unit,
    val days: MutableState<List<DayOfWeek>>,
) : Function0<Unit> {
    override fun invoke() {
        notification.days = days.value
        notification.hour = timePicker.hour
        notification.minute = timePicker.minute
        // Saving comes before dismissal, so onSave receives the already updated fields.
        onSave(notification)
        onDismiss()
    }
}

// Replacement for the shrunken name app.barometer.ui.a6_2: androidx.compose.material3.TimePickerState (constructor = TimePickerState(hour, minute, is24Hour)); hands on to it.
package app.barometer.ui

import androidx.compose.material3.TimePickerState

typealias a6_2 = TimePickerState

fun a6_2(initialHour: Int, initialMinute: Int, is24Hour: Boolean): TimePickerState = TimePickerState(initialHour, initialMinute, is24Hour)

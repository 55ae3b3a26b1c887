/*
 * Toggles one weekday in the shared day selection: with [MON], toggling TUE gives [MON, TUE] and
 * toggling MON gives [].
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState
import java.time.DayOfWeek

private class DayToggle(
    val days: MutableState<List<DayOfWeek>>,
) : Function1<DayOfWeek, Unit> {

    override fun invoke(p1: DayOfWeek) {

        val dayToml = days.value.toMutableList()

        if (dayToml.contains(p1)) {
            dayToml.remove(p1)
        } else {
            dayToml.add(p1)
        }
        // Assigning a new list gives the state a new value to publish instead of mutating the one
        // it already holds.
        days.value = dayToml
        println("============ new days ${days.value}")
    }
}

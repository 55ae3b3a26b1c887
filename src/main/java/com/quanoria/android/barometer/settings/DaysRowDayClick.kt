package com.quanoria.android.barometer.settings

import java.time.DayOfWeek

private class DaysRowDayClick(
    val onDayClick: (DayOfWeek) -> Unit,
    val week: DayOfWeek,
) : Function0<Unit> {
    /**
     * Binds one day so a no-argument click handler can report which day was tapped.
     */
    override fun invoke() {
        onDayClick.invoke(week)
    }
}

package app.di

import java.time.DayOfWeek

/** A day row's click (kind 23 of the app's lambda group): reports the day it was made for. */
class SelectDayAction(
    val kind: Int,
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

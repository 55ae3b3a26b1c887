package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.DayOfWeek

private class DaysRowComposable(
    val days: List<DayOfWeek>,
    val onDayClick: (DayOfWeek) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the low bit of the changed flags makes DaysRow recompose instead of skipping.
        // The p2 argument is ignored.
        DaysRow(days,onDayClick,modifier,p1,updateChangedFlags(changed or 1), mask)
    }
}

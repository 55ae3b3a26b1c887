package app.settings4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.DayOfWeek

/** Restarts daySelector with the arguments of its last run. */
class DaySelectorRestart(
    val days: List<DayOfWeek>,
    val onDayClick: (DayOfWeek) -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the low bit of the changed flags makes daySelector recompose instead of skipping.
        // The p2 argument is ignored.
        daySelector(days,onDayClick,modifier,p1,j0.b_2.E(changed or 1))
    }
}

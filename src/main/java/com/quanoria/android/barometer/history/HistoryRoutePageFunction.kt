/*
 * Turns a pager page offset into a label for a week-long range and hands the label to the view
 * model. Page 0 is the current week, and each step of the page moves the range by one whole week.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.altimeter.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlin.math.abs

class HistoryRoutePageFunction(private val model: HistoryViewModel) : (Int) -> Unit {

    /**
     * The week starts on Monday, since day-of-week 1 is MONDAY. For example, page -2 gives local
     * midnight on the Monday two weeks before this week's Monday, and page 3 gives the Monday
     * three weeks after it.
     */
    override fun invoke(page: Int) {
        Analytics.instance.logEvent("Barometer_History_OnPage")

        // Start of the week shifted by the page offset, at local midnight in the device's time zone
        var next =
            LocalDate.now()
                .with(TemporalAdjusters.previousOrSame(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1L).dayOfWeek))
                .atStartOfDay().plusWeeks(if (page > 0) page.toLong() else 0)
                .minusWeeks(if (page < 0) abs(page.toLong()) else 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        // The start is saved before next is moved on. next then ends up 7 × 86,400,000 − 1 ms
        // after the start, which is the last millisecond of a seven-day span.
        val nextStartDate = next
        next += TimeUnit.DAYS.toMillis(7) - 1

        // Page 0 always shows the fixed localized "this week" text. Any other page shows both
        // bounds, formatted by model.formatter and joined with " - ".
        val interval = if (page == 0) {
            model.context.getString(R.string.this_week)
        } else {
            val f = model.formatter
            "${f.formatDate(nextStartDate)} - ${f.formatDate(next)}"
        }
        println(interval)
        // Only the label reaches the view model. The millisecond bounds are used just to build it.
        model.viewModelScope.launch {
            historyViewModelOnPage(model, interval)
        }
    }
}

/*
 * Groups the Compose pieces of a date-range picker on one object. ShowMapPanel frames the entry
 * content in PickerContainer with an optional mode toggle, and ShowWeatherChart crossfades between
 * entry modes chosen from monthsCount. ShowMonthHeader places a weekday row above ShowMonthColumn,
 * which renders the scrolling months list. The selection bounds from and to and the callbacks
 * onStepSelected and onMonthChange pass down unchanged, while the list's scroll position flows
 * back up through trackDisplayedMonth to onMonthChange.
 */
package app.barometer.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.barometer.internal.CalendarModel
import app.barometer.tokens.MotionToken
import app.barometer.tokens.PickerTokens

object MapScreens {

    val DEFAULT_CONTENT_PADDING = PaddingValues(start = 24.dp, top = 20.dp, bottom = 8.dp)

    init {
        PaddingValues(start = 64.dp, end = 12.dp)
        PaddingValues(start = 64.dp, end = 12.dp, bottom = 12.dp)
    }

    val DEFAULT_PANEL_WIDTH = 60.dp

    @Composable
    fun ShowMapPanel(
        state: MapPanelState,
        dateFormatter: DateFormatter = remember { DateFormatter() },
        colors: MapColors,
        title: @Composable () -> Unit,
        headline: @Composable () -> Unit,
        showModeToggle: Boolean,
        focusRequester: FocusRequester = remember { FocusRequester() },
    ) {
        // Keyed on calendarKey, so a new state.calendarModel is picked up only when that key
        // changes; otherwise the model from an earlier composition is kept.
        val calendarModel = remember(state.calendarKey) { state.calendarModel }
        // When showModeToggle is false, null is passed in place of the toggle content.
        val modeToggle: (@Composable () -> Unit)? = if (showModeToggle) {
            { RangeModeToggle(state, colors) }
        } else {
            null
        }

        // The header height passed in is the token height reduced by DEFAULT_PANEL_WIDTH, 60 dp.
        PickerContainer(
            Modifier,
            title,
            headline,
            modeToggle,
            colors,
            textStyleFor(PickerTokens.HeadlineFont),
            PickerTokens.HeaderContainerHeight - DEFAULT_PANEL_WIDTH,
        ) {
            RangeEntryContent(state, calendarModel, dateFormatter, colors, focusRequester)
        }
    }

    @Composable
    fun ShowMonthHeader(
        from: Long?,
        to: Long?,
        initialStep: Long,
        onStepSelected: (Long?, Long?) -> Unit,
        onMonthChange: (Long) -> Unit,
        calendarModel: CalendarModel,
        yearRange: IntRange,
        dateFormatter: DateFormatter,
        dateFilter: DateFilter,
        colors: MapColors,
    ) {
        val displayedMonth = calendarModel.monthOf(initialStep)
        // Position of the displayed month counted from January of the first year in range
        val start = ((displayedMonth.year - yearRange.first) * 12 + displayedMonth.month - 1).coerceAtLeast(0)
        // Example: for March of the year after yearRange.first, start is 1 * 12 + 3 - 1 = 14, and
        // a month before the range clamps to 0.
        val listState = rememberLazyListState(start)
        // rememberLazyListState uses start only when the state is first created, so this effect
        // scrolls again whenever the displayed month moves.
        LaunchedEffect(start) { listState.scrollToItem(start) }

        Column(modifier = Modifier.padding(horizontal = MonthListPadding)) {
            WeekDaysRow(colors, calendarModel)
            ShowMonthColumn(
                listState,
                from,
                to,
                onStepSelected,
                onMonthChange,
                calendarModel,
                yearRange,
                dateFormatter,
                dateFilter,
                colors,
            )
        }
    }

    @Composable
    fun ShowWeatherChart(
        from: Long?,
        to: Long?,
        initialStep: Long,
        monthsCount: Int,
        onStepSelected: (Long?, Long?) -> Unit,
        onMonthChange: (Long) -> Unit,
        calendarModel: CalendarModel,
        yearRange: IntRange,
        dateFormatter: DateFormatter,
        dateFilter: DateFilter,
        colors: MapColors,
        focusRequester: FocusRequester,
    ) {
        // Crossfade animates only when EntryMode(monthsCount) differs from its previous value,
        // using the FastEffects motion spec.
        val animationSpec = motionSpec(MotionToken.FastEffects)
        Crossfade(
            targetState = EntryMode(monthsCount),
            modifier = Modifier.semantics { markEntryGroup() },
            animationSpec = animationSpec,
        ) { mode ->
            RangeModeContent(
                mode,
                from,
                to,
                initialStep,
                onStepSelected,
                onMonthChange,
                calendarModel,
                yearRange,
                dateFormatter,
                dateFilter,
                colors,
                focusRequester,
            )
        }
    }

    @Composable
    fun ShowMonthColumn(
        listState: LazyListState,
        from: Long?,
        to: Long?,
        onStepSelected: (Long?, Long?) -> Unit,
        onMonthChange: (Long) -> Unit,
        calendarModel: CalendarModel,
        yearRange: IntRange,
        dateFormatter: DateFormatter,
        dateFilter: DateFilter,
        colors: MapColors,
    ) {
        // today is read on every recomposition, while firstMonth, month 1 of the first year, is
        // recomputed only when yearRange changes.
        val today = calendarModel.today()
        val firstMonth = remember(yearRange) { calendarModel.monthOf(yearRange.first, 1) }

        ProvideStyle(textStyleFor(PickerTokens.DateLabelFont)) {
            MonthsList(
                from,
                to,
                onStepSelected,
                listState,
                yearRange,
                calendarModel,
                firstMonth,
                dateFormatter,
                colors,
                today,
                dateFilter,
            )
        }

        // Keyed on listState, the tracking coroutine starts once per list state and is cancelled
        // and restarted only if a different state is passed.
        LaunchedEffect(listState) {
            trackDisplayedMonth(listState, onMonthChange, calendarModel, yearRange)
        }
    }
}

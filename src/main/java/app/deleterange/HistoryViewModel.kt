package app.deleterange

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdsManager
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.chart2.HistoryDataType
import app.preferences.BarometerRepository
import app.rewarded.PresentationData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model for history pages.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HistoryViewModel @Inject constructor(
    val storageRepository: BarometerRepository,
    alerter: Alerter,
    preferences: SettingsRepository,
    formatter: UnitFormatter,
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Selected chart data type; every page starts on mean sea level pressure.
     */
    val pressureUnit = MutableStateFlow(HistoryDataType.MSL_PRESSURE)
    val selectedRange = MutableStateFlow<Long?>(null)

    /** Counts the rewarded unlocks, so the pages are built again with the locked ones open. */
    val unlocks = MutableStateFlow(0)

    // A page is either a week (weeks_ahead set) or a month (months_ahead) relative to now;
    // an explicit date range from the saved state overrides the computed week bounds.
    val pageState = run {
        // Exactly one of weeks_ahead or months_ahead is expected; with neither set, monthsAhead!!
        // throws.
        val weeksAhead = savedStateHandle.get<Int>("weeks_ahead")
        val monthsAhead = savedStateHandle.get<Int>("months_ahead")
        val startDate = savedStateHandle.get<Long>("date_range_start")
        val endDate = savedStateHandle.get<Long>("date_range_end")

        val isWeek = weeksAhead != null

        // In week mode a saved date_range_start wins over the computed Monday. In month mode the
        // page starts on the 1st, and abs() makes +1 and -1 both mean the previous month.
        val start = if (isWeek) startDate
            ?: run {
                val weeks = weeksAhead!!
                // Moves back to this week's Monday (ISO day 1), or stays if today is Monday. The
                // two shifts net to plusWeeks(weeks): -2 gives the Monday two weeks earlier, at
                // local midnight.
                LocalDate.now()
                    .with(TemporalAdjusters.previousOrSame(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1L).dayOfWeek))
                    .atStartOfDay(ZoneId.systemDefault())
                    .plusWeeks(if (weeks > 0) weeks.toLong() else 0L)
                    .minusWeeks(if (weeks < 0) abs(weeks.toLong()) else 0L)
                    .toInstant().toEpochMilli()
            }
        else LocalDate.now().withDayOfMonth(1)
            .minusMonths(abs(monthsAhead!!).toLong())
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli()

        // Inclusive end: the next Monday minus 1 ms, e.g. Monday 00:00:00.000 to Sunday
        // 23:59:59.999, also in a week with a daylight saving change. Month pages end one second
        // before the next month begins.
        val end = if (isWeek) endDate ?: (Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).plusWeeks(1).toInstant().toEpochMilli() - 1)
        else LocalDate.now().withDayOfMonth(1)
            .minusMonths(abs(monthsAhead!!).toLong())
            .atStartOfDay(ZoneId.systemDefault())
            .plusMonths(1)
            .minusSeconds(1)
            .toInstant().toEpochMilli()

        println("============ page state stream ${Date(start)} ${Date(end)}")

        val rangeStart = Date(start)
        val rangeEnd = Date(end)

        // Every dataState emission re-runs the query for this page and cancels the previous one.
        val data = storageRepository.dataState
            .flatMapLatest { storageRepository.entriesBetween(rangeStart, rangeEnd) }

        // observes the selected data type and range together with the entries of this page
        combine(
            pressureUnit,
            selectedRange,
            data.map { it.filteredByRange(rangeStart, rangeEnd) },
            unlocks,
        ) { dataType, range, entries, _ ->
            createChartState(
                dataType,
                range,
                entries,
                startDate,
                weeksAhead,
                endDate,
                start,
                end,
                context,
                formatter,
                preferences,
                isWeek
            )
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EmptyChartState)
    }

    /** The locked weeks and months open for the unlock time after a rewarded ad. */
    fun unlockFeature() = viewModelScope.launch {
        requireNotNull(AdsManager.adsConfig).interstitialLoader.unlockFeature(
            PresentationData(FEATURE_KEY, false, true) { if (it.shown) unlocks.value++ }
        )
    }

    companion object {
        /** The key of the history's rewarded unlock window. */
        const val FEATURE_KEY = "History"

        /**
         * 7 days in milliseconds, 604,800,000.
         */
        val UNIT_WEEKS = TimeUnit.DAYS.toMillis(7)

    }

}

/*
 * Compose UI for the history screen. renderHistoryScreen reads DashboardViewModel flows and lays
 * out a toolbar, chips for week, month and date range, chips for the data type, and a horizontal
 * pager whose page content comes from MonthPagerContent. The delete range dialog, the date range
 * picker and the comparison sheet are composed after the column and opened through local flags.
 * renderHistoryState shows one page from a HistoryViewModel through renderItemMenu and
 * renderHistoryItem. Most user actions start helper objects in a view model's scope.
 */
package app.deleterange

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.UnitFormatter
import app.chart2.HistoryDataType
import app.icons.AppIcons
import app.navigation.ScreenOpener
import app.ui.buttons.AppButton
import app.ui.components.ConfirmDialog
import app.ui.components.SelectableChip
import app.ui.model.BarometricDataListUI
import app.ui.model.BarometricDataUI
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

/**
 * The history screen: week or month pages (or one page of a chosen date range) with a chart, the
 * max/min/avg card and the measurements; data type, export, delete range and comparison.
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
object HistoryComposables {

    /**
     * Whole history screen of the history route. screenOpener logs the screen view once.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun renderHistoryScreen(
        enabled: Boolean,
        onShowNavMenu: () -> Unit,
        screenOpener: ScreenOpener,
        modifier: Modifier?,
        viewModel: DashboardViewModel?,
    ) {
        // A view model passed in is used as is; with null, Hilt supplies the one for the current
        // owner.
        val model = viewModel ?: hiltViewModel<DashboardViewModel>()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val weekMode by model.weekModeState.collectAsState()
        val type by model.pressureTypeState.collectAsState()
        val units by model.summary.collectAsState()
        val weeks by model.weekEntries.collectAsState()
        val months by model.monthEntries.collectAsState()
        val dateRange by model.selectedEntryState.collectAsState()
        // These flags live only in this composition; the dialog, the picker and the sheet at the
        // end of the function read them.
        var showDeleteRange by remember { mutableStateOf(false) }
        var showDatePicker by remember { mutableStateOf(false) }
        var showComparison by remember { mutableStateOf(false) }
        // Keyed on screenOpener, so the view is logged once per opener instead of on each
        // recomposition; a new opener logs again.
        LaunchedEffect(screenOpener) { screenOpener.invoke() }

        Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                // Without enabled, the navigation menu button is left out and the title starts at
                // the edge.
                if (enabled) {
                    IconButton(onClick = onShowNavMenu) { Icon(AppIcons.navigationIcon, contentDescription = null) }
                }
                Text(stringResource(R.string.history), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                // Export runs in the view model's scope, so leaving the screen does not cancel it.
                TextButton(onClick = { model.viewModelScope.launch { model.buildExportRows() } }) { Text(stringResource(R.string.csv)) }
                IconButton(onClick = { showDeleteRange = true }) {
                    Icon(AppIcons.Delete, contentDescription = stringResource(R.string.delete_range))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each mode chip toggles only when its mode is not already active, so tapping the
                // selected chip does nothing; both chips share WeekModeToggler.
                SelectableChip(stringResource(R.string.this_week), weekMode, { if (!weekMode) model.viewModelScope.launch { WeekModeToggler(model)() } })
                SelectableChip(stringResource(R.string.this_month), !weekMode, { if (weekMode) model.viewModelScope.launch { WeekModeToggler(model)() } })
                // With no range, the chip opens the picker; with a range set, it shows the range's
                // readable text, and a tap clears the range through NullEmitter.
                SelectableChip(dateRange?.readable ?: stringResource(R.string.date_range), dateRange != null, {
                    if (dateRange == null) showDatePicker = true else model.viewModelScope.launch { NullEmitter(model).emit() }
                })
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Chips are listed ground pressure first, whatever the enum order, and a tap emits
                // its type even when that type is already selected.
                for ((dataType, label) in listOf(
                    HistoryDataType.PRESSURE to R.string.tab_pressure_ground,
                    HistoryDataType.MSL_PRESSURE to R.string.tab_pressure_sea,
                    HistoryDataType.TEMPERATURE to R.string.temperature,
                    HistoryDataType.ALTITUDE to R.string.elevation,
                )) {
                    SelectableChip(stringResource(label), type == dataType, { model.viewModelScope.launch { ValueEmitter(model, dataType).emit() } }, showIcon = false)
                }
            }
            TextButton(onClick = { showComparison = true }) {
                Text(stringResource(if (weekMode) R.string.compare_by_weeks else R.string.compare_by_months))
            }

            // A chosen date range shows as one week page with the range's bounds.
            val pages = if (dateRange != null) listOf(0) else if (weekMode) weeks else months
            // With no periods yet, no pager is built, which also keeps initialPage from becoming
            // -1.
            if (pages.isNotEmpty()) {
                // initialPage is read only when the state is first remembered, so pages added
                // later do not move the pager.
                val pagerState = rememberPagerState(initialPage = pages.size - 1) { pages.size }
                // With a date range, the content gets week mode and the single page list [0], so
                // it builds one page for the range; otherwise it gets the week offsets even in
                // month mode, and the month offsets as its last argument.
                val content = MonthPagerContent(
                    weekMode || dateRange != null,
                    if (dateRange != null) pages else weeks,
                    dateRange,
                    model.formatter,
                    type,
                    units.pressureUnit,
                    units.measurementUnit,
                    units.temperatureUnit,
                    screenOpener,
                    { item -> (item as? BarometricDataListUI)?.let { showOnMap(context, it) } },
                    months,
                )
                // Pages are keyed by their period offset, so a page keeps its state when other
                // periods are added around it.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), key = { pages[it] }) { page ->
                    content(this, page)
                }
            }
        }

        // Called on every composition with the flag as its first argument; a chosen range starts
        // LoadItemsInRange in the view model's scope, and the last callback clears the flag.
        DeleteRangeScreens.showDeleteRangeDialog(
            showDeleteRange,
            model.formatter,
            { start, end -> model.viewModelScope.launch { LoadItemsInRange(start, end, model)(this) } },
            { showDeleteRange = false },
        )

        if (showDatePicker) {
            // The picker state is forgotten when the dialog closes, so each opening starts with no
            // selection.
            val pickerState = rememberDateRangePickerState()
            // A range without an end just closes the dialog, with no emit. The end is moved to the
            // last millisecond of its day; for example, an end of 0 becomes 86 399 999.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        val start = pickerState.selectedStartDateMillis
                        val end = pickerState.selectedEndDateMillis
                        if (start != null && end != null) {
                            // The picker gives each day's UTC midnight; the range ends with its last day.
                            scope.launch { IntervalEmitter(model, start, end + java.util.concurrent.TimeUnit.DAYS.toMillis(1) - 1).emit() }
                        }
                        showDatePicker = false
                    }) { Text(stringResource(android.R.string.ok)) }
                },
            ) { DateRangePicker(state = pickerState) }
        }

        if (showComparison) {
            // The sheet passes the week flag as showAll and no view model, so renderComparison
            // resolves its own PressureViewModel.
            ModalBottomSheet(onDismissRequest = { showComparison = false }) {
                renderComparison(weekMode, null)
            }
        }
    }

    /**
     * The comparison of the weeks (showAll) or the months: one row per period with max, min and
     * average and their trends against the reference row; a tap makes a row the reference, the
     * check box switches its series on or off.
     */
    @JvmStatic
    @Composable
    fun renderComparison(showAll: Boolean, viewModel: PressureViewModel?) {
        // A view model passed in is used as is; with null, Hilt supplies a PressureViewModel.
        val model = viewModel ?: hiltViewModel<PressureViewModel>()
        val items by model.items.collectAsState()
        // Runs when the sheet enters composition and again whenever showAll changes, so each
        // opening recomputes the comparison.
        LaunchedEffect(showAll) { ComparisonEmitter(model, showAll).emitComparisons() }
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
                TextButton(onClick = { model.viewModelScope.launch { SelectAllUpdater(model).update() } }) { Text(stringResource(R.string.select_all)) }
                TextButton(onClick = { model.viewModelScope.launch { SelectNoneUpdater(model).update() } }) { Text(stringResource(R.string.deselect_all)) }
            }
            // Only rows switched on feed the chart, in the order of the items.
            ComparisonChart(items.data.filter { it.isOn }.map { it.chartEntries })
            for (item in items.data) {
                // A tap anywhere on the row makes it the reference through ItemTapUpdater; the
                // compare column instead reports COMPARE_STATISTICS and flips only that row's
                // isOn.
                Column(modifier = Modifier.fillMaxWidth().clickable { model.viewModelScope.launch { ItemTapUpdater(item, model).update() } }) {
                    StatsCardContent(item) { row, code ->
                        if (code == COMPARE_STATISTICS) model.viewModelScope.launch { CheckedChangeUpdater(row, !row.isOn, model).update() }
                    }
                }
                HorizontalDivider()
            }
        }
    }

    /**
     * One page: the data of the view model's week, month or date range in the given type and units.
     */
    @JvmStatic
    @Composable
    fun renderHistoryState(
        formatter: UnitFormatter,
        type: HistoryDataType,
        pressureUnit: PressureUnit,
        measurementUnit: MeasurementUnit,
        temperatureUnit: TemperatureUnit,
        screenOpener: ScreenOpener,
        onAction: (Any?) -> Unit,
        modifier: Modifier?,
        viewModel: HistoryViewModel,
    ) {
        // A page whose view model changes (a chosen date range) hands the type to the new one too.
        LaunchedEffect(type, viewModel) { viewModel.emitEntry(type) }
        // Content draws the page, while EmptyChartState draws an empty box that fills the page.
        val state by viewModel.pageState.collectAsState()
        // Unlock is handled by this page's own view model; every other code, premium included,
        // goes up to onAction.
        when (val page = state) {
            is Content -> renderItemMenu(
                page.data,
                { id -> viewModel.viewModelScope.launch { viewModel.emitTimestamp(id) } },
                { item -> viewModel.viewModelScope.launch { viewModel.removeBefore(item.id) } },
                { if (it == R.string.unlock) viewModel.unlockFeature() else onAction(it) },
                modifier,
            )
            EmptyChartState -> Box(modifier = (modifier ?: Modifier).fillMaxSize())
        }
    }

    /**
     * Content of one page: title, chart, the max/min/avg card and the rows; a locked page shows
     * only the lock.
     */
    @JvmStatic
    @Composable
    fun renderItemMenu(
        data: BarometricDataUI,
        onSelect: (Long) -> Unit,
        onDelete: (BarometricDataListUI) -> Unit,
        onAction: (Any?) -> Unit,
        modifier: Modifier?,
    ) {
        Column(modifier = (modifier ?: Modifier).fillMaxSize().padding(8.dp)) {
            Text(data.week, style = MaterialTheme.typography.titleMedium)
            if (data.isLocked) {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.this_feature_is_locked))
                    // The buttons report their string ids as action codes, which
                    // renderHistoryState routes.
                    AppButton(stringResource(R.string.premium), { onAction(R.string.premium) })
                    AppButton(stringResource(R.string.unlock), { onAction(R.string.unlock) })
                }
                // A locked page stops after the title and its buttons, so neither the chart nor
                // the rows are composed.
                return@Column
            }
            HistoryChart(data)
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                Text("${stringResource(R.string.max)} ${data.max}")
                Text("${stringResource(R.string.min)} ${data.min}")
                Text("${stringResource(R.string.average)} ${data.avg}")
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by measurement id, so deleting one does not rebind its
                // neighbours; a row tap reports that id to onSelect.
                items(data.listData, key = { it.id }) { item ->
                    renderHistoryItem(item, { onSelect(it.id) }, onDelete, { onAction(it) }, null)
                }
            }
        }
    }

    /**
     * One measurement: date, value, place, mood and notes. Swiping it away asks before deleting;
     * the map button shows its place.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun renderHistoryItem(
        item: BarometricDataListUI,
        onClick: (BarometricDataListUI) -> Unit,
        onDelete: (BarometricDataListUI) -> Unit,
        onShowMap: (BarometricDataListUI) -> Unit,
        modifier: Modifier?,
    ) {
        // Set from the swipe callback, this flag opens the delete confirmation below.
        var confirm by remember { mutableStateOf(false) }
        // Returning false keeps the box settled, so a swipe never removes the row by itself; any
        // swipe away from Settled only asks for confirmation.
        val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = {
            if (it != SwipeToDismissBoxValue.Settled) confirm = true
            false
        })
        SwipeToDismissBox(state = dismissState, backgroundContent = { Box(Modifier.fillMaxSize()) }, modifier = modifier ?: Modifier) {
            Column(
                modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(8.dp)
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The selected measurement's date is tinted with the primary colour; other
                    // dates keep the default colour.
                    Text(item.date, modifier = Modifier.weight(1f), color = if (item.isSelected) MaterialTheme.colorScheme.primary else Color.Unspecified)
                    Text(item.value)
                }
                Text(item.address, style = MaterialTheme.typography.bodySmall)
                // Mood and notes are left out when null.
                item.wellBeing?.let { Text("${stringResource(R.string.mood)}: ${stringResource(moodText(it))}") }
                item.notes?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                TextButton(onClick = { onShowMap(item) }) { Text(stringResource(R.string.show_on_map)) }
            }
        }
        // Both buttons clear the flag, and only confirming calls onDelete.
        ConfirmDialog(stringResource(R.string.are_you_sure_delete_item), confirm, {
            confirm = false
            onDelete(item)
        }, { confirm = false })
    }

    /**
     * Maps the five moods to their labels, from worst to best; the when has no else, so an added
     * enum value stops compilation here.
     */
    private fun moodText(mood: app.model.MeasurementSource): Int = when (mood) {
        app.model.MeasurementSource.BAD -> R.string.mood_1
        app.model.MeasurementSource.MEH -> R.string.mood_2
        app.model.MeasurementSource.NEUTRAL -> R.string.mood_3
        app.model.MeasurementSource.GOOD -> R.string.mood_4
        app.model.MeasurementSource.GREAT -> R.string.mood_5
    }

    /** Shows the measurement's place in a map app (geo: intent). */
    private fun showOnMap(context: android.content.Context, item: BarometricDataListUI) {
        // For example, latitude 47.5 and longitude 8.1 give geo:47.5,8.1?q=47.5,8.1.
        val uri = Uri.parse("geo:${item.latitude},${item.longitude}?q=${item.latitude},${item.longitude}")
        try {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // no map app: nothing to show
        }
    }

    /** The page's entries as a line over the page's time span. */
    @Composable
    private fun HistoryChart(data: BarometricDataUI) {
        val line = MaterialTheme.colorScheme.primary
        Canvas(modifier = Modifier.fillMaxWidth().height(160.dp)) {
            val entries = data.chartEntries
            // With no entries, the canvas stays blank, and minOf and maxOf below would throw on an
            // empty list.
            if (entries.isEmpty()) return@Canvas
            val low = entries.minOf { it.value }
            val high = entries.maxOf { it.value }
            // Entry x holds seconds, so the page bounds, taken as millis, are divided by 1000; the
            // span is clamped to at least one second.
            val startSeconds = data.weekStart / 1000.0
            val span = (data.weekEnd / 1000.0 - startSeconds).coerceAtLeast(1.0)
            val points = entries.map {
                // For example, low 1000, high 1020 and value 1015 give y at 5/20 of the height, a
                // quarter of the way down from the top.
                Offset(
                    ((it.entry.x - startSeconds) / span * size.width).toFloat(),
                    if (high == low) size.height / 2 else (high - it.value) / (high - low) * size.height,
                )
            }
            points.zipWithNext { a, b -> drawLine(line, a, b, strokeWidth = 4f) }
            // The dots mark each reading, so a page with a single entry, which draws no line,
            // still shows it.
            points.forEach { drawCircle(line, 6f, it) }
        }
    }

    /** The switched-on comparison series, each in its colour, over their own time spans. */
    @Composable
    private fun ComparisonChart(series: List<app.chart2.ChartEntries>) {
        Canvas(modifier = Modifier.fillMaxWidth().height(160.dp).padding(8.dp)) {
            // The value range is shared by all series so that their heights compare, while each
            // series spreads over the full width from its own first to its last time, lining
            // periods up from their starts.
            val all = series.flatMap { it.entries }
            if (all.isEmpty()) return@Canvas
            val low = all.minOf { it.value }
            val high = all.maxOf { it.value }
            for (s in series) {
                // An empty series is skipped, since minOf would throw on it.
                if (s.entries.isEmpty()) continue
                val first = s.entries.minOf { it.entry.x }
                // A series with one entry gets a span of 1 and is drawn at x 0.
                val span = (s.entries.maxOf { it.entry.x } - first).coerceAtLeast(1.0)
                val points = s.entries.map {
                    Offset(
                        ((it.entry.x - first) / span * size.width).toFloat(),
                        if (high == low) size.height / 2 else (high - it.value) / (high - low) * size.height,
                    )
                }
                // The reference series (isFirst) is drawn thicker, 6 px against 3.
                points.zipWithNext { a, b -> drawLine(Color(s.color), a, b, strokeWidth = if (s.isFirst) 6f else 3f) }
            }
        }
    }
}

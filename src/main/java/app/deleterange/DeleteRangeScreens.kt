/*
 * Builds the delete-by-date-range interface as a modal bottom sheet. showDeleteRangeDialog hosts
 * drawDeleteRangeContent in the sheet and wraps its delete callback so the sheet animates closed
 * before the caller gets the chosen bounds. Inside the content, one RangeState holds the current
 * selection: chip taps replace it, and the two date pickers write back into it through withStart
 * and withEnd. Three remembered flags decide whether the start picker, the end picker or the
 * confirmation dialog is on screen. Confirming passes the range's start and end millis to
 * onDelete, and either may be null.
 */
package app.deleterange

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.altimeter.ui.UnitFormatter
import app.ui.buttons.AppButton
import app.ui.buttons.ButtonType
import app.ui.components.ConfirmDialog
import app.ui.components.SelectableChip
import app.icons.AppIcons
import app.ui.model.AllTime
import app.ui.model.RangeState
import app.ui.model.ThisMonth
import app.ui.model.ThisWeek
import app.ui.model.ThisYear
import app.ui.model.endMillis
import app.ui.model.startMillis
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

object DeleteRangeScreens {

    /**
     * Draws the range picker body: a header, four preset chips, start and end chips that open date
     * pickers, and a destructive button that opens a confirmation. It never deletes anything
     * itself and only calls onDelete once the user confirms.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawDeleteRangeContent(display: UnitFormatter, onDelete: (Long?, Long?) -> Unit, modifier: Modifier = Modifier) {
        // Starts on AllTime, so the All chip is selected on first show; showDeleteRangeDialog
        // drops this content from composition while hidden, so each opening starts again from
        // AllTime.
        var rangeState by remember { mutableStateOf(RangeState(range = AllTime)) }
        // Shows the picker for the start date
        var weekView by remember { mutableStateOf(false) }
        // Shows the picker for the end date
        var monthView by remember { mutableStateOf(false) }
        // Shows the delete confirmation
        var yearView by remember { mutableStateOf(false) }

        // Each picker keeps its own remembered state, so reopening a picker shows the last picked
        // day while this content stays composed; selectedDateMillis stays null until a day is
        // picked.
        var startTime = rememberDatePickerState()
        var endTime = rememberDatePickerState()

        // The empty clickable with no indication swallows taps on the content area without showing
        // a ripple.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = {}),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = AppIcons.Delete,
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.errorContainer)
            )
            Text(
                text = stringResource(R.string.delete_range),
                color = MaterialTheme.colorScheme.errorContainer,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            // Each chip builds a fresh RangeState from its preset alone, replacing whatever
            // withStart or withEnd produced earlier, and shows as selected when its preset equals
            // the current range.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SelectableChip(
                    stringResource(R.string.time_this_week),
                    rangeState.range == ThisWeek,
                    { rangeState = RangeState(range = ThisWeek) },
                    enabled = true,
                    horizontalPadding = 12.dp,
                    cornerRadius = 16.dp
                )
                SelectableChip(
                    stringResource(R.string.time_month),
                    rangeState.range == ThisMonth,
                    { rangeState = RangeState(range = ThisMonth) },
                    enabled = true,
                    horizontalPadding = 12.dp,
                    cornerRadius = 16.dp
                )
                SelectableChip(
                    stringResource(R.string.time_year),
                    rangeState.range == ThisYear,
                    { rangeState = RangeState(range = ThisYear) },
                    enabled = true,
                    horizontalPadding = 12.dp,
                    cornerRadius = 16.dp
                )
                SelectableChip(
                    stringResource(R.string.time_all),
                    rangeState.range == AllTime,
                    { rangeState = RangeState(range = AllTime) },
                    enabled = true,
                    horizontalPadding = 12.dp,
                    cornerRadius = 16.dp
                )
            }

            Text(
                text = stringResource(R.string.choose_range),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.from),
                        color = Color.White,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The label comes from the current range's startMillis rather than from the
                    // picker state, and a null start gives an empty label; the 3 is passed to
                    // formatDate unchanged.
                    val startText = rangeState.range.startMillis()?.let { display.formatDate(3, it) } ?: ""
                    // Always drawn as selected; tapping it only opens the start date picker.
                    SelectableChip(
                        startText,
                        true,
                        { weekView = true },
                        enabled = true,
                        horizontalPadding = 12.dp,
                        cornerRadius = 16.dp
                    )
                }
                Text(
                    text = " - ",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.to),
                        color = Color.White,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Follows the same rule as the start label, using endMillis.
                    val endText = rangeState.range.endMillis()?.let { display.formatDate(3, it) } ?: ""
                    SelectableChip(
                        endText,
                        true,
                        { monthView = true },
                        enabled = true,
                        horizontalPadding = 12.dp,
                        cornerRadius = 16.dp
                    )
                }
            }

            // The button does not delete anything; it only raises the confirmation flag.
            AppButton(stringResource(R.string.delete), { yearView = true }, type = ButtonType.DESTRUCTIVE)
        }

        // The bounds are read when the user confirms, so they reflect the latest rangeState;
        // dismissing only clears the flag.
        ConfirmDialog(
            stringResource(R.string.are_you_sure_delete_from_selected),
            yearView,
            { onDelete(rangeState.range.startMillis(), rangeState.range.endMillis()) },
            { yearView = false }
        )

        // Confirming copies the picker's selection, which may be null, into rangeState via
        // withStart and closes the dialog; dismissing closes it and leaves rangeState untouched.
        if (weekView) {
            DatePickerDialog(
                onDismissRequest = { weekView = false },
                confirmButton = {
                    TextButton(onClick = {
                        rangeState = rangeState.withStart(startTime.selectedDateMillis)
                        weekView = false
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            ) {
                DatePicker(state = startTime)
            }
        }
        // Works like the start picker, but writes through withEnd from its own picker state.
        if (monthView) {
            DatePickerDialog(
                onDismissRequest = { monthView = false },
                confirmButton = {
                    TextButton(onClick = {
                        rangeState = rangeState.withEnd(endTime.selectedDateMillis)
                        monthView = false
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            ) {
                DatePicker(state = endTime)
            }
        }
    }

    /**
     * Shows the range content in a modal bottom sheet with rounded top corners while show is true.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showDeleteRangeDialog(
        show: Boolean,
        display: UnitFormatter,
        onDelete: (Long?, Long?) -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Returning before any remember call means the sheet state and the content's range state
        // are created fresh each time show turns true.
        if (!show) return
        val scope = rememberCoroutineScope()
        // With skipPartiallyExpanded the sheet opens straight to full height and has no half-open
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            drawDeleteRangeContent(display, { start, end ->
                // Hide the sheet before handing the selected range over
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion runs whether the hide animation finishes or is cancelled,
                    // so onDismiss and then onDelete run in both cases, and the caller is told the
                    // sheet closed before it receives the bounds.
                    onDismiss()
                    onDelete(start, end)
                }
            })
        }
    }
}

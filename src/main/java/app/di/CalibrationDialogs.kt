/*
 * Shows a bottom sheet where the user picks between ParamType.AVERAGE and ParamType.BAROMETER and,
 * for the barometer, edits or clears a manual pressure value. showManualCalibrationDialog hosts
 * the sheet. sensorCalibrationContent keeps the working choice and value in local state until Save
 * passes both to onSet. Text typed into the input prompt is turned into hPa by convertPressure and
 * range-checked before it replaces the shown value. After a save the wrapper first forwards the
 * result, then animates the sheet closed, and only then calls onDismiss.
 */
package app.di

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.altimeter.ui.UnitFormatter
import app.buttons.AppTextButton
import app.ui.components.SelectableChip
import app.effects.LifecycleObserverEffect
import app.model.ParamType
import app.units.PressureUnit
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

/**
 * Renders nothing while visible is false. Otherwise it shows the sheet, and Save both reports the
 * result and closes it, while swiping away or tapping outside only dismisses without reporting.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showManualCalibrationDialog(
    visible: Boolean,
    kind: ParamType,
    value: Float?,
    pressureUnit: PressureUnit,
    display: UnitFormatter,
    onSet: (ParamType, Float?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early drops the sheet and the content's remembered state from composition, so each
    // reopening starts again from the kind and value passed in.
    if (!visible) return
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // onDismissRequest goes straight to onDismiss, so a swipe or outside tap never calls onSet and
    // throws away unsaved edits.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // The caller's onSet runs first; then the hide animation is launched, and
        // invokeOnCompletion calls onDismiss when that job ends, whether it finished or was
        // cancelled, so visible turns false only after the sheet has slid away.
        sensorCalibrationContent(
            kind = kind,
            value = value,
            pressureUnit = pressureUnit,
            display = display,
            onSet = { selectedKind, calibration ->
                onSet(selectedKind, calibration)
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
        )
    }
    // The lambda gets an observer and a flag, adding the observer to this owner's lifecycle when
    // the flag is true and removing it when false.
    LifecycleObserverEffect { observer, attach ->
        if (attach) lifecycleOwner.lifecycle.addObserver(observer)
        else lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * Holds its selection and value in remembered state seeded from kind and value on first
 * composition only; later changes to those parameters do not reset what the user has edited, since
 * remember has no keys.
 */
@Composable
fun sensorCalibrationContent(
    kind: ParamType,
    value: Float?,
    pressureUnit: PressureUnit,
    display: UnitFormatter,
    onSet: (ParamType, Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    var selected by remember { mutableStateOf(kind) }
    // Stays null when there is no manual value; Save reports that null as is.
    var current by remember { mutableStateOf(value) }
    var showInput by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            // consumes taps without a ripple
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {},
            ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = stringResource(R.string.change_sensor),
            color = Color.Gray,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Choosing average also wipes current, so saving with average always sends null, and
            // switching back to barometer afterwards shows no value until one is entered again.
            SelectableChip(
                text = stringResource(R.string.average),
                selected = selected == ParamType.AVERAGE,
                onClick = {
                    selected = ParamType.AVERAGE
                    current = null
                },
                showIcon = false,
                horizontalPadding = 12.dp,
                verticalPadding = 16.dp,
            )
            // Unlike the average chip this keeps current, so a value survives reselecting
            // barometer.
            SelectableChip(
                text = stringResource(R.string.barometer),
                selected = selected == ParamType.BAROMETER,
                onClick = { selected = ParamType.BAROMETER },
                showIcon = false,
                horizontalPadding = 12.dp,
                verticalPadding = 16.dp,
            )
        }
        if (selected == ParamType.AVERAGE) {
            Text(
                text = stringResource(R.string.altimeter_average_desc_dialog),
                color = Color.Gray,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The description string's format placeholder is filled with the label of the
                // chosen pressure unit.
                Text(
                    text = stringResource(R.string.altimeter_barometer_desc_dialog).format(display.pressureUnitLabel(pressureUnit)),
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The value text takes the row's remaining width through weight(1f), pushing
                    // the buttons to the end; with no value, only the Edit button shows.
                    current?.let {
                        val valueStyle = MaterialTheme.typography.bodySmall
                            .copy(color = Color.Gray, fontWeight = FontWeight.Bold)
                        val labelStyle = MaterialTheme.typography.bodySmall
                            .copy(color = Color.Gray, fontWeight = FontWeight.Normal)
                        Text(
                            buildAnnotatedString {
                                append(
                                    AnnotatedString(
                                        stringResource(R.string.manual_calibration) + ": ",
                                        labelStyle.toSpanStyle()
                                    )
                                )
                                append(
                                    AnnotatedString(
                                        " " + display.formatPressure(context, pressureUnit, it),
                                        valueStyle.toSpanStyle()
                                    )
                                )
                            },
                            Modifier.weight(1f),
                        )
                    }
                    // Edit is highlighted only while there is no value, prompting the user to
                    // enter one.
                    AppTextButton(
                        text = stringResource(R.string.edit),
                        onClick = { showInput = true },
                        highlighted = current == null,
                    )
                    // Clear appears only when a value exists; it sets current to null without
                    // closing anything.
                    if (current != null) {
                        AppTextButton(
                            text = stringResource(R.string.clear),
                            onClick = { current = null },
                            modifier = Modifier.padding(start = 4.dp),
                            highlighted = false,
                        )
                    }
                }
            }
        }
        // Save sends the current pair unchanged and does no further checks; the value was already
        // range-checked when it was typed.
        AppTextButton(
            text = stringResource(R.string.save),
            onClick = { onSet(selected, current) },
        )
    }
    // Shown only while showInput is true. A comma is swapped for a dot so "1013,25" parses. Input
    // that still fails to parse leaves current unchanged. A parsed value is converted from the
    // chosen unit to hPa and kept only within 950..1050 hPa, both ends included; outside, a toast
    // names the bounds in the chosen unit.
    com.facebook.appevents.g_2.o(
        stringResource(R.string.set_manual_calibration),
        "",
        stringResource(R.string.save),
        stringResource(R.string.cancel),
        showInput,
        { input: String ->
            input.replace(',', '.').toFloatOrNull()?.let {
                // For example, 29.92 in INHG becomes 29.92 × 33.8639 ≈ 1013.2 hPa, which lies
                // inside the range and is kept; 0.9 in BAR becomes 900 hPa and is rejected.
                val hPa = convertPressure(it, pressureUnit)
                if (hPa in 950f..1050f) current = hPa
                else Toast.makeText(
                    context,
                    context.getString(R.string.value_out_of_bounds) + " (" + display.formatPressure(context, pressureUnit, 950f) +
                        " - " + display.formatPressure(context, pressureUnit, 1050f) + ")",
                    Toast.LENGTH_LONG,
                ).show()
            }
        },
        { showInput = false },
        KeyboardType.Decimal,
    )
}

// Converts a pressure given in the unit to hPa.
fun convertPressure(value: Float, unit: PressureUnit): Float = when (unit) {
    // HPA and MBAR pass through unchanged because one millibar equals one hectopascal.
    PressureUnit.HPA -> value
    // One bar is 1000 hPa, so 1.013 bar gives 1013 hPa.
    PressureUnit.BAR -> value * 1000f
    PressureUnit.MBAR -> value
    // One kPa is 10 hPa: 101.3 kPa gives 1013 hPa.
    PressureUnit.KPA -> value * 10f
    // 760 mmHg × 1.3332237 ≈ 1013.25 hPa.
    PressureUnit.MMHG -> value * 1.3332237f
    // 14.7 psi × 68.94757 ≈ 1013.5 hPa.
    PressureUnit.PSI -> value * 68.94757f
    // The when has no else branch, so a new PressureUnit value will not compile until it gets its
    // own case here.
    PressureUnit.INHG -> value * 33.8639f
}

/*
 * Shows the altimeter screen and keeps the device location fresh while it is resumed.
 * AltimeterScreen collects the view model's two state flows and, on each resume, either refreshes
 * the location or asks for permission once. It then hands everything to AltimeterBody, which lays
 * out the Scaffold and the manual calibration dialog around a shared showSheet flag. The portrait
 * and landscape layouts both put BarometerGauge next to AltitudeDetails. AltitudeDetails sends
 * every tap that opens the source through the ads' rewarded interstitial, with the real action as
 * its completion.
 */
package app.di

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ads2.AdsManager
import app.altimeter.ui.UnitFormatter
import app.buttons.AppTextButton
import app.gauge.BarometerGauge
import app.model.ParamType
import app.model.WeatherUiState
import app.ui.components.SelectableChip
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.value.SensorUi
import com.telvilor.coreui.R

/**
 * The altimeter destination: the view model's state on the screen, and location asked for once,
 * since the average source needs it. On every resume a granted permission refreshes the location.
 */
@Composable
fun AltimeterScreen(
    showNavMenu: Boolean,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WeatherViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Besides the display state, combinedState supplies the pressure unit and the measurement unit
    // passed to AltimeterBody below.
    val state by viewModel.combinedState.collectAsState()
    val weather by viewModel.settingsState.collectAsState()
    // Lives in remember, not rememberSaveable, so the flag lasts across recompositions but not
    // when the activity is recreated.
    val asked = remember { mutableStateOf(false) }
    // A denial does nothing here, and since asked is already true, later resumes do not prompt
    // again.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.locationRepository.refreshLocation()
    }
    // The Unit key starts this effect once while the screen is in composition. repeatOnLifecycle
    // then re-runs the block on every entry into RESUMED and cancels it when the screen leaves
    // that state.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Either grant is enough. With only coarse location granted, the location is refreshed
            // and no prompt is shown.
            val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                viewModel.locationRepository.refreshLocation()
            } else if (!asked.value) {
                // Set before launching because the permission dialog pauses the activity. Closing
                // it resumes the activity and re-runs this block, which without the flag would
                // launch the request a second time.
                asked.value = true
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
    // The arguments are positional and must follow AltimeterBody's parameter order.
    // viewModel::setSource fills onSet and viewModel::setUnit fills onUnit.
    AltimeterBody(
        showNavMenu, state, weather as SensorUi?, state.pressureUnit, state.unit, viewModel.unitFormatter, onNavigate,
        viewModel::setSource, viewModel::setUnit, modifier,
    )
}

/**
 * The screen without its view model: the top bar (the place's name, else the app's), the content
 * for the orientation, and the source sheet, which opens after the ads' interstitial check.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AltimeterBody(
    showNavMenu: Boolean,
    state: WeatherUiState,
    weather: SensorUi?,
    pressureUnit: PressureUnit,
    unit: MeasurementUnit,
    formatter: UnitFormatter,
    onNavigate: () -> Unit,
    onSet: (ParamType, Float?) -> Unit,
    onUnit: (MeasurementUnit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A single flag, passed twice to CalibrationScreenContent, controls the dialog below. Only the
    // dialog's onDismiss resets it to false.
    val showSheet = remember { mutableStateOf(false) }
    // The container is transparent so whatever lies behind the Scaffold shows through.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(state.title ?: stringResource(R.string.app_name)) },
                navigationIcon = {
                    if (showNavMenu) {
                        // The icon appears only when showNavMenu is true, and it has no content
                        // description.
                        IconButton(onClick = onNavigate) {
                            Icon(Icons.Filled.Menu, contentDescription = null)
                        }
                    }
                },
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        CalibrationScreenContent(
            Modifier, LocalConfiguration.current, state, weather, pressureUnit, unit, formatter, onSet, onUnit,
            state.isSensorAvailable, showSheet, showSheet, padding,
        )
    }
    // Sits outside the Scaffold and follows showSheet.value on every recomposition.
    showManualCalibrationDialog(
        visible = showSheet.value,
        kind = state.source,
        value = state.manualCalibration,
        pressureUnit = pressureUnit,
        display = formatter,
        onSet = onSet,
        onDismiss = { showSheet.value = false },
    )
}

/** Portrait: the gauge above the altitude, the units, the source and the sensor's presence. */
@Composable
fun AltimeterCard(
    state: WeatherUiState,
    pressureUnit: PressureUnit,
    unit: MeasurementUnit,
    display: UnitFormatter,
    hasSensor: Boolean,
    onOpenSource: () -> Unit,
    onSet: (ParamType, Float?) -> Unit,
    onUnit: (MeasurementUnit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after verticalScroll, so it is applied inside the scrolling area and scrolls
    // with the content.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Square at full width, so in portrait its height equals the screen width.
        BarometerGauge(state.gauge, Modifier.fillMaxWidth().aspectRatio(1f))
        AltitudeDetails(state, unit, hasSensor, onOpenSource, onUnit)
    }
}

/** Landscape: the gauge beside the altitude, the units, the source and the sensor's presence. */
@Composable
fun AltimeterContent(
    state: WeatherUiState,
    weather: SensorUi?,
    pressureUnit: PressureUnit,
    unit: MeasurementUnit,
    display: UnitFormatter,
    onSet: (ParamType, Float?) -> Unit,
    onUnit: (MeasurementUnit) -> Unit,
    onOpenSource: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gauge's width comes from the row's height, so the row's height sets how much width
    // remains for the details.
    Row(
        modifier = modifier.fillMaxSize().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BarometerGauge(state.gauge, Modifier.fillMaxHeight().aspectRatio(1f))
        // weight(1f) gives this column all of the row's width that the square gauge leaves.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Unlike AltimeterCard, which takes hasSensor from its caller, this layout reads the
            // sensor flag from the state.
            AltitudeDetails(state, unit, state.isSensorAvailable, onOpenSource, onUnit)
        }
    }
}

/**
 * The altitude, or the prompt to calibrate when the reading can't be trusted or comes from the
 * other source; the unit chips; the source with its description; whether there is a barometer.
 * Opening the source sheet first goes through the ads' interstitial, which then runs the action.
 */
@Composable
private fun AltitudeDetails(
    state: WeatherUiState,
    unit: MeasurementUnit,
    hasSensor: Boolean,
    onOpenSource: () -> Unit,
    onUnit: (MeasurementUnit) -> Unit,
) {
    // Evaluated on tap, not during composition. If AdsManager.adsConfig is still null at that
    // moment, requireNotNull throws IllegalArgumentException.
    val openSource = { requireNotNull(AdsManager.adsConfig).showRewardedInterstitial("Altimeter", null, onOpenSource) }
    // No altitude text is shown when the value is null.
    state.altitude?.let {
        Text(it, style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold)
    }
    if (state.shouldCalibrate) {
        AppTextButton(text = stringResource(R.string.calibrate), onClick = openSource)
    }
    // The labels follow MeasurementUnit's order, so a chip's index is its unit's ordinal.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // For example, when unit.ordinal is 1 the second chip is selected, and tapping the third
        // chip sends MeasurementUnit.entries[2]. The array must not hold more labels than the enum
        // has entries.
        stringArrayResource(R.array.measurement_units_array_amsl).forEachIndexed { index, label ->
            SelectableChip(
                text = label,
                selected = unit.ordinal == index,
                onClick = { onUnit(MeasurementUnit.entries[index]) },
                showIcon = false,
            )
        }
    }
    // Both the name and the description open the source through the same interstitial path as the
    // calibrate button.
    InfoButton(state.source, openSource)
    SourceDescription(state.source, state.isSourceChangeable, openSource)
    Text(
        stringResource(if (hasSensor) R.string.your_device_have_sensor_info else R.string.your_device_dont_have_sensor_info),
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The chosen source's name under the "change sensor" label; a tap opens the source sheet. */
@Composable
fun InfoButton(source: ParamType, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Putting clickable before padding makes the 8 dp padding part of the tap target.
    Column(modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.change_sensor), style = MaterialTheme.typography.labelMedium)
        // Any source other than AVERAGE shows the barometer label.
        Text(
            stringResource(if (source == ParamType.AVERAGE) R.string.average else R.string.barometer),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** How the chosen source works; for the average, whether it can be changed now. A tap opens the sheet. */
@Composable
fun SourceDescription(source: ParamType, changeable: Boolean, onClick: () -> Unit) {
    // BAROMETER is checked first, so changeable only matters for the other sources. For example,
    // AVERAGE with changeable false falls through to altimeter_average_desc.
    val text = when {
        source == ParamType.BAROMETER -> R.string.altimeter_barometer_desc
        changeable -> R.string.altimeter_average_desc_changeable
        else -> R.string.altimeter_average_desc
    }
    // The whole description is clickable, not only an icon or a link.
    Text(stringResource(text), Modifier.clickable(onClick = onClick), style = MaterialTheme.typography.bodyMedium)
}

/*
 * Builds the Compose screen for barometer readings and the pressure forecast. showSettingsScreen
 * collects the view model's flows and hands their values to showCalibrationDialog, which picks a
 * panel layout by orientation and owns the weather, save, calibration and help dialogs. Both
 * panels show a unit selector, weather and trend text, the current reading with a save button, a
 * barometer gauge and an hourly chart. Each panel keeps the gauge box's measured pixel size in
 * state so the text column can match its height, and missing values are drawn as shimmer
 * placeholders from showDivider. Location permission is checked again each time the screen
 * resumes.
 */
package app.forecast.ui

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.altimeter.ui.SaveDialog
import app.altimeter.ui.UnitFormatter
import app.chart.ForecastChart
import app.gauge.BarometerGauge
import app.gauge.GaugeData
import com.tallelix.coreui.gauge.GaugeType
import app.model.MeasurementSource
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import weather.ui2.DismissableDialog
import app.weather.ui.BarometerDataUi
import app.weather.ui.ForecastData
import app.weather.ui.PressureForecastUi
import app.weather.ui.WeatherUi
import app.weather.ui.getTrendIcon
import app.weather.ui.toPressureEntries
import app.ui.buttons.AppButton
import app.ui.components.ConfirmDialog
import com.telvilor.coreui.InfoDialog
import com.telvilor.coreui.InputDialog
import com.telvilor.coreui.OptionSelector
import com.telvilor.coreui.R
import com.telvilor.coreui.isTablet
import com.telvilor.coreui.pxToDp
import com.telvilor.coreui.shimmer
import com.telvilor.coreui.theme.CardBackground
import java.text.DecimalFormatSymbols

/**
 * Lays the details column and the gauge side by side in one row under the unit selector, with the
 * gauge box taking 45% of the width. Phones get only the reading row and the hourly list in the
 * details column; the weather, trend and description blocks appear on tablets only.
 */
@Composable
fun showForecastPanel(isMsl: Boolean, barometer: BarometerDataUi?, weather: WeatherUi?, forecast: PressureForecastUi, display: UnitFormatter, pressureUnit: PressureUnit, measurementUnit: MeasurementUnit, temperatureUnit: TemperatureUnit, onSave: () -> Unit, onUnitSelected: (PressureUnit) -> Unit, onWeather: () -> Unit, modifier: Modifier = Modifier) {
    // Holds the gauge box's last measured size in pixels. It starts at 0×0, so the first frame
    // gives the details column zero height; the column gets its real height once onSizeChanged
    // reports the box size and the state change recomposes the panel.
    val gaugeSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Drives ForecastDialog below; the dialog's dismiss callback resets it to false.
    val showForecast = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The selected index is the enum ordinal, and a chosen index is mapped back through
        // PressureUnit.entries. So entry i of pressure_units_array must name
        // PressureUnit.entries[i], and an array longer than the enum would throw when an extra
        // item is picked.
        OptionSelector(
            pressureUnit.ordinal,
            true,
            stringArrayResource(R.array.pressure_units_array).toList(),
            { onUnitSelected(PressureUnit.entries[it]) },
            {},
            Modifier.fillMaxWidth()
        )
        Row(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Details column matches the measured height of the gauge box
            Column(
                modifier = Modifier.weight(0.55f).height(pxToDp(gaugeSize.value.height)),
                verticalArrangement = Arrangement.spacedBy(if (isTablet()) 16.dp else 6.dp)
            ) {
                // The elvis branch runs only when weather is null, because WeatherDetails returns
                // Unit and let then yields a non-null value; a 260×48 dp placeholder takes its
                // place.
                if (isTablet()) {
                    weather?.let {
                        WeatherDetails(it, onWeather)
                    } ?: showDivider(260f, 48f)
                }
                if (isTablet()) {
                    // As above, the 124×32 dp placeholder appears only when the short description
                    // is null. A missing trend icon drops just the image and keeps the text.
                    forecast.trendShortDescription?.let { text ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                style = if (isTablet()) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
                            )
                            val icon = forecast.trend?.getTrendIcon()
                            if (icon != null) {
                                Image(
                                    painterResource(icon),
                                    null,
                                    Modifier.size(if (isTablet()) 20.dp else 16.dp),
                                    contentScale = ContentScale.Fit,
                                    colorFilter = ColorFilter.tint(Color.White)
                                )
                            }
                        }
                    } ?: showDivider(124f, 32f)

                    // A null description shows a 164×54 dp placeholder instead.
                    forecast.description?.let {
                        Text(
                            it,
                            color = Color.White,
                            style = if (isTablet()) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodySmall
                        )
                    } ?: showDivider(164f, 54f)
                }

                // The reading takes the remaining width through weight(1f), so the save button
                // keeps its natural size at the right, bottom-aligned with the reading.
                Row(
                    modifier = Modifier.padding(vertical = 6.dp).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    showPressureReading(barometer, Modifier.weight(1f))
                    AppButton(
                        stringResource(R.string.save),
                        onSave,
                        Modifier.padding(bottom = if (isTablet()) 8.dp else 4.dp),
                        outlined = false,
                        cornerRadius = 20.dp,
                        contentColor = Color.White
                    )
                }

                // The hourly list is a ColumnScope extension and fills whatever height of this
                // column the blocks above leave free.
                showForecastList(isMsl, forecast.hourlyForecast, display, pressureUnit, measurementUnit, temperatureUnit, { ActionHandler(showForecast, 2).invoke() })
            }

            // onSizeChanged writes the box's pixel size into gaugeSize, which then sizes both the
            // gauge inside and the details column beside it.
            Box(
                modifier = Modifier.weight(0.45f).onSizeChanged { gaugeSize.value = it },
                contentAlignment = Alignment.Center
            ) {
                // With no barometer data the gauge is drawn from a fallback GaugeData built from
                // fixed arguments, so a gauge is shown even before the first reading.
                val gauge = barometer?.gauge ?: GaugeData(GaugeType.BAROMETER, 950f, 1050f, false, 950f)
                val size = gaugeSize.value
                // Gauge is sized to the smaller side of the measured box
                val gaugeModifier = if (size.width > 0) {
                    // Example: a 600×400 px box gives 400 px for both sides, converted to dp, so
                    // the gauge is a square that fits the box.
                    Modifier.size(
                        if (size.width < size.height) pxToDp(size.width) else pxToDp(size.height),
                        if (size.width < size.height) pxToDp(size.width) else pxToDp(size.height)
                    )
                } else {
                    // Before the first measurement the width is 0, so no size is forced and only
                    // the aspect ratio below applies.
                    Modifier
                }
                BarometerGauge(gauge, gaugeModifier.aspectRatio(1f))
            }
        }
    }

    // Sits outside the Column so the dialog takes no part in the panel's layout; it shows the
    // weekly forecast while showForecast is true.
    ForecastDialog(showForecast.value, isMsl, forecast.weeklyForecast, pressureUnit, measurementUnit, temperatureUnit, display, { showForecast.value = false })
}

/**
 * Stacks the unit selector, a row of summary text plus gauge, the reading row and the hourly list
 * from top to bottom. On tablets the text column gets 55% of the row and the gauge 45%; on phones
 * the split is reversed to 45/55.
 */
@Composable
fun showForecastPanelWide(isMsl: Boolean, barometer: BarometerDataUi?, weather: WeatherUi?, forecast: PressureForecastUi, display: UnitFormatter, pressureUnit: PressureUnit, measurementUnit: MeasurementUnit, temperatureUnit: TemperatureUnit, onSave: () -> Unit, onUnitSelected: (PressureUnit) -> Unit, onWeather: () -> Unit, modifier: Modifier = Modifier) {
    // The gauge fills the box width at a 1:1 ratio, so the height reported here equals that width,
    // and the text column copies it.
    val gaugeSize = remember { mutableStateOf(IntSize(0, 0)) }
    val showForecast = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        OptionSelector(
            pressureUnit.ordinal,
            true,
            stringArrayResource(R.array.pressure_units_array).toList(),
            { onUnitSelected(PressureUnit.entries[it]) },
            {},
            Modifier.fillMaxWidth()
        )
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).padding(horizontal = 12.dp)) {
            // Details column matches the measured height of the gauge box
            Column(modifier = Modifier.weight(if (isTablet()) 0.55f else 0.45f).height(pxToDp(gaugeSize.value.height))) {
                // Uses the shorter WeatherSummary here, with a 132×48 dp placeholder when weather
                // is null.
                weather?.let {
                    WeatherSummary(it, onWeather)
                } ?: showDivider(132f, 48f)

                // The two weighted spacers split the column's leftover height evenly, spreading
                // the weather, trend and description blocks over the gauge's height.
                Spacer(Modifier.weight(1f))

                forecast.trendShortDescription?.let { text ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = if (isTablet()) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
                        )
                        val icon = forecast.trend?.getTrendIcon()
                        if (icon != null) {
                            Image(
                                painterResource(icon),
                                null,
                                Modifier.size(if (isTablet()) 20.dp else 16.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }
                } ?: showDivider(124f, 32f)

                Spacer(Modifier.weight(1f))

                forecast.description?.let {
                    Text(
                        it,
                        color = Color.White,
                        style = if (isTablet()) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodySmall
                    )
                } ?: showDivider(164f, 54f)
            }

            Box(modifier = Modifier.weight(if (isTablet()) 0.45f else 0.55f).onSizeChanged { gaugeSize.value = it }) {
                // Uses the same fixed fallback gauge as the other panel when there is no barometer
                // data.
                BarometerGauge(
                    barometer?.gauge ?: GaugeData(GaugeType.BAROMETER, 950f, 1050f, false, 950f),
                    Modifier.fillMaxWidth().aspectRatio(1f)
                )
            }
        }

        // In this layout the reading row sits below the gauge row on every device size.
        Row(
            modifier = Modifier.padding(vertical = 6.dp).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            showPressureReading(barometer, Modifier.weight(1f))
            AppButton(
                stringResource(R.string.save),
                onSave,
                Modifier.padding(bottom = if (isTablet()) 8.dp else 4.dp),
                outlined = false,
                cornerRadius = 20.dp,
                contentColor = Color.White
            )
        }

        showForecastList(isMsl, forecast.hourlyForecast, display, pressureUnit, measurementUnit, temperatureUnit, { ActionHandler(showForecast, 4).invoke() })
    }

    ForecastDialog(showForecast.value, isMsl, forecast.weeklyForecast, pressureUnit, measurementUnit, temperatureUnit, display, { showForecast.value = false })
}

/**
 * Entry point wired to TrackerViewModel. It collects the view model's state flows, renders the
 * screen through showCalibrationDialog and runs three effects: one for saved measurements, one for
 * one-shot messages and one for location permission.
 */
@Composable
fun showSettingsScreen(showNavMenu: Boolean, onShowNavMenu: () -> Unit, modifier: Modifier = Modifier, viewModel: TrackerViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val barometer = viewModel.barometer.collectAsState()
    val forecast = viewModel.forecast.collectAsState()
    val weather = viewModel.weather.collectAsState()
    val units = viewModel.units.collectAsState()
    val message = viewModel.messages.collectAsState()
    val saved = viewModel.measurementFlow.collectAsState()
    // Only type 0 selects MSL mode; any other value is treated as ground and picks the ground help
    // texts.
    val isMsl = viewModel.type == 0

    // Units are read from the collected units state on each recomposition, so a new value there
    // redraws the selector and the chart in the new units.
    showCalibrationDialog(
        showNavMenu,
        isMsl,
        barometer.value,
        weather.value,
        forecast.value,
        viewModel.eventSink,
        units.value.pressureUnit,
        units.value.measurementUnit,
        units.value.temperatureUnit,
        viewModel::onSave,
        viewModel::setUnit,
        { viewModel.calibrate(it) },
        onShowNavMenu,
        modifier
    )

    // A save sets the flag: the after-save action runs once, and the flag is cleared again.
    LaunchedEffect(saved.value) { ActivityFlowCoroutine(saved, context, viewModel) }

    // Keyed on the message value, so the effect restarts for each new message. A null message does
    // nothing; otherwise the toast is shown and onMessageShown is called afterwards.
    LaunchedEffect(message.value) {
        message.value?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.onMessageShown()
        }
    }

    // locationRequested records that a permission result has come back, and locationGranted holds
    // its outcome. retryingPermission is raised while a request started from the denied dialog is
    // open. All three live only as long as this composition.
    val locationRequested = remember { mutableStateOf(false) }
    val locationGranted = remember { mutableStateOf(false) }
    val retryingPermission = remember { mutableStateOf(false) }
    // The callback runs after the system permission prompt. A grant calls onLocationGranted at
    // once; a denial leaves the flags set so that the next resume shows the denied dialog.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        locationRequested.value = true
        locationGranted.value = granted
        retryingPermission.value = false
        if (granted) {
            viewModel.onLocationGranted(context)
        }
    }

    val showLocationDenied = remember { mutableStateOf(false) }
    // Confirming closes the dialog and asks for the permission again. Dismissing just closes it,
    // and the next resume raises it again while the permission is still missing.
    ConfirmDialog(
        stringResource(R.string.location_denied),
        showLocationDenied.value,
        {
            showLocationDenied.value = false
            retryingPermission.value = true
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        },
        { showLocationDenied.value = false }
    )

    // Keyed on Unit, so the effect starts once. repeatOnLifecycle reruns the block each time the
    // screen reaches RESUMED and cancels it when the screen drops below that state.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // The first matching branch wins: a held permission comes first, a first visit
            // launches the system prompt, and only after a refused request is the explanation
            // shown. If locationRequested and locationGranted are both true but the permission has
            // since been revoked, no branch runs.
            when {
                hasPermission -> viewModel.onLocationGranted(context)
                !locationRequested.value -> permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                !locationGranted.value -> showLocationDenied.value = true
            }
        }
    }
}

/**
 * Builds the scaffold with the top bar and the orientation-specific panel. It owns four flags, for
 * the weather, save, calibration and help dialogs; each dialog is drawn after the scaffold and
 * closed by resetting its flag. ForecastTopBar receives the help and calibration flags themselves
 * rather than callbacks.
 */
@Composable
fun showCalibrationDialog(showNavMenu: Boolean, isMsl: Boolean, barometer: BarometerDataUi?, weather: WeatherUi?, forecast: PressureForecastUi, display: UnitFormatter, pressureUnit: PressureUnit, measurementUnit: MeasurementUnit, temperatureUnit: TemperatureUnit, onSave: (String, MeasurementSource) -> Unit, onUnitSelected: (PressureUnit) -> Unit, onCalibration: (String) -> Unit, onNavClicked: () -> Unit, modifier: Modifier) {
    // Prefills the calibration input with the current manual calibration in the selected unit;
    // when there is none the field starts empty.
    val calibrationValue = barometer?.manualCalibration?.let { 
        display.formatPressureValue(it, pressureUnit)
    } ?: ""

    val configuration = LocalConfiguration.current
    val showWeather = remember { mutableStateOf(false) }
    val showCalibration = remember { mutableStateOf(false) }
    val showHelp = remember { mutableStateOf(false) }
    val showSave = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            ForecastTopBar(
                showNavMenu,
                barometer,
                onNavClicked,
                isMsl,
                showHelp,
                showCalibration
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape gets the side-by-side panel and any other orientation gets the stacked
            // one. Both route the save button to the save dialog rather than to onSave directly,
            // and the scaffold's content padding keeps the panel clear of the top bar.
            showForecastPanel(isMsl, barometer, weather, forecast, display, pressureUnit, measurementUnit, temperatureUnit, { showSave.value = true }, onUnitSelected, { ActionHandler(showWeather, 10).invoke() }, modifier.padding(padding))
        } else {
            showForecastPanelWide(isMsl, barometer, weather, forecast, display, pressureUnit, measurementUnit, temperatureUnit, { showSave.value = true }, onUnitSelected, { ActionHandler(showWeather, 12).invoke() }, modifier.padding(padding))
        }
    }

    DismissableDialog(showWeather.value, { showWeather.value = false })

    // Only SaveDialog calls onSave, with the String and MeasurementSource it supplies.
    SaveDialog(showSave.value, onSave, { showSave.value = false })

    // The clear button label is passed only while a manual calibration exists. Clearing sends an
    // empty string to onCalibration, the same callback used for confirm, and then closes the
    // dialog.
    InputDialog(
        stringResource(R.string.calibrate),
        stringResource(R.string.calibration_description),
        stringResource(R.string.enter_calibration),
        calibrationValue,
        stringResource(R.string.confirm),
        stringResource(R.string.cancel),
        showCalibration.value,
        onCalibration,
        { showCalibration.value = false },
        KeyboardType.Decimal,
        if (barometer?.manualCalibration == null) null else stringResource(R.string.clear),
        {
            onCalibration("")
            showCalibration.value = false
        }
    )

    // Title and text follow isMsl, so the help matches the mode the screen was opened in.
    InfoDialog(
        stringResource(if (isMsl) R.string.msl else R.string.ground),
        stringResource(if (isMsl) R.string.help_msl else R.string.help_ground),
        showHelp.value,
        { showHelp.value = false }
    )
}

/**
 * An extension on ColumnScope because it applies weight(1f) to itself; it can only be used inside
 * a Column, where it fills that column's leftover height. Inside, the chart takes all height not
 * used by the next-week button.
 */
@Composable
fun ColumnScope.showForecastList(isMsl: Boolean, forecast: ForecastData, display: UnitFormatter, pressureUnit: PressureUnit, measurementUnit: MeasurementUnit, temperatureUnit: TemperatureUnit, onShowForecast: () -> Unit, modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    // RoundedCornerShape(8) takes a percentage, so in landscape the card corners are rounded by 8%
    // of its shorter side; other orientations use square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f)
            .shadow(64.dp)
            .background(
                CardBackground,
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) RoundedCornerShape(8) else RectangleShape
            )
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pressure entries are built for the series isMsl selects, while the time span comes from
        // the first and last raw entries.
        val entries = forecast.toPressureEntries(isMsl)
        // Without entries the chart spans the next 24 hours
        val startTime = forecast.entries.firstOrNull()?.time ?: System.currentTimeMillis()
        // 24*60*60*1000 is 86,400,000 ms, which fits in an Int before it is added to the Long
        // time. With a single entry, start and end are the same time.
        val endTime = forecast.entries.lastOrNull()?.time ?: (System.currentTimeMillis() + 24*60*60*1000)

        ForecastChart(
            entries,
            startTime,
            endTime,
            true,
            display,
            pressureUnit,
            measurementUnit,
            temperatureUnit,
            null,
            Modifier.padding(horizontal = 8.dp).fillMaxWidth().weight(1f)
        )
        showCheckNextWeek(onShowForecast)
    }
}

/**
 * Pill-shaped button: clipping before clickable keeps the press ripple inside the circle shape,
 * and the border is drawn on top. The label is cut to one line.
 */
@Composable
fun showCheckNextWeek(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .border(1.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            stringResource(R.string.check_next_week),
            Modifier
                .padding(horizontal = if (isTablet()) 20.dp else 12.dp)
                .padding(vertical = if (isTablet()) 12.dp else 6.dp),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            softWrap = true,
            maxLines = 1,
            style = if (isTablet()) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Width and height are plain numbers read as dp. For example, showDivider(164f, 48f) gives a
 * 164×48 dp block with corners rounded by 12% of its shorter side, filled with white at 40% alpha
 * under the shimmer modifier.
 */
@Composable
fun showDivider(width: Float, height: Float, modifier: Modifier = Modifier) {
    // Placeholder block shown while a value is missing
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12))
            .width(width.dp)
            .height(height.dp)
            .shimmer()
    ) {
        Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.4f)))
    }
}

/**
 * Shows an optional secondary reading above the main pressure value. The main value is split into
 * a large integer part, a smaller fraction and the unit; without a pressure reading a 164×48 dp
 * placeholder appears.
 */
@Composable
fun showPressureReading(barometer: BarometerDataUi?, modifier: Modifier) {
    Column(modifier = modifier) {
        // The pair is printed as first and second joined by a space, at 70% opacity, and nothing
        // is drawn when it is null.
        barometer?.secondaryReading?.let {
            Text(
                "${it.first} ${it.second}",
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.titleMedium
            )
        }

        barometer?.pressureReading?.let { reading ->
            val text = buildAnnotatedString {
                // The integer part is twice the size of the fraction and unit: 64 vs 32 sp on
                // tablets, 46 vs 24 sp on phones.
                val integerStyle = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = (if (isTablet()) 64 else 46).sp,
                    fontWeight = FontWeight.Bold
                )
                val fractionStyle = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = if (isTablet()) 32.sp else 24.sp,
                    fontWeight = FontWeight.Bold
                )
                val unitStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontSize = if (isTablet()) 32.sp else 24.sp,
                    fontWeight = FontWeight.Normal
                )
                // The value may use either separator; the fraction is shown with the locale's one
                var parts = reading.first.split(",")
                // Example: "1013.25" has no comma, so the dot split gives ["1013", "25"], while
                // "1013,25" splits on the comma directly. A value with neither separator gives one
                // part and no fraction.
                if (parts.size <= 1) {
                    parts = reading.first.split(".")
                }
                append(AnnotatedString(parts.first(), integerStyle.toSpanStyle()))
                parts.getOrNull(1)?.let {
                    // The separator comes from the default locale, so "1013.25" is shown as
                    // "1013,25" where the locale uses a comma.
                    append(AnnotatedString(DecimalFormatSymbols.getInstance().decimalSeparator + it, fractionStyle.toSpanStyle()))
                }
                // The unit follows after a space, in the lighter weight.
                append(AnnotatedString(" " + reading.second, unitStyle.toSpanStyle()))
            }
            Text(text)
        } ?: showDivider(164f, 48f)
    }
}

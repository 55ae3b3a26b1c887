/*
 * Builds the settings screen in Compose. showSettingsScreen collects the settings sections and the
 * saved coordinates from MainViewModel as state, then passes them with the view model's setters to
 * showSettingsScaffold, which puts a top bar above showUnitSettings. showUnitSettings renders each
 * section through showSettingItem and showIconTitleRow. A tap on a row either raises a local flag
 * that makes a follow-up composable appear or calls back to the caller. The flags live in
 * remembered state inside showUnitSettings, so choices travel up through the passed lambdas while
 * the view model's state comes down on recomposition.
 */
package app.settings4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.coordinates.showCoordinatesInputDialog
import app.dialogs.showPressureTrendTimeDialog
import app.dialogs.showSavedCoordinatesDialog
import app.locale.openLanguageSettings
import app.navigation.ScreenOpener as AppSettingsOpener
import app.navigation.RouteLauncher
import ui.notifications.SettingsItemType
import ui.notifications.SettingsItemUI
import ui.notifications.SettingsSectionUI
import effects.ObserveLifecycle as LifecycleResumeObserver
import app.ui.components.settingsCard
import app.ui.showPlainTopBar
import com.facebook.appevents.j_2
import com.facebook.appevents.m_2
import app.model.PressureTrendTime
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import com.telvilor.coreui.R

// Helper for displaying item with icon, title and subtitle
@Composable
fun showIconTitleRow(title: String,
                    subtitle: String?=null,
                    icon: ImageVector? = null,
                    onClick: () -> Unit
) {

    // clickable comes before padding in the chain, so the tap area spans the full width, including
    // the 24dp horizontal inset.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon, neither the icon nor its 24dp spacer is emitted, so the text starts
        // right at the inset.
        icon?.let {
            Icon(
                it, null, tint = Color.White)
            Spacer(modifier = Modifier.width(24.dp))
        }
        // weight(1f) gives this inner row whatever width is left after the icon and spacer, so
        // long titles wrap instead of pushing past the edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            showTitleWithSubtitle(
                title = title,
                subtitle = subtitle
            )
        }
    }
}

// Shows a title with an optional subtitle below it
@Composable
fun showTitleWithSubtitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null
) {
    // The caller's modifier is applied first and the 16dp vertical padding is added after it. The
    // 8dp spacing only takes effect when a subtitle is present, because otherwise the column has a
    // single child.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        Text(title, style = MaterialTheme.typography.bodyLarge, color = Color.White)
        subtitle?.let {
            Text(it, style = MaterialTheme.typography.labelMedium, color = Color.White)
        }
    }
}

/**
 * Shows the settings list and the dialogs opened from it
 */
@Composable
fun showUnitSettings(
    data: List<SettingsSectionUI>,
    preferences: Pair<Double, Double>?,
    onPressureTrendTimeSet: (PressureTrendTime) -> Unit,
    onPressureUnitSet: (PressureUnit) -> Unit,
    onSecondPressureUnitSet: (PressureUnit) -> Unit,
    onMeasurementUnitSet: (MeasurementUnit) -> Unit,
    onSpeedUnitSet: (SpeedUnit) -> Unit,
    onTemperatureUnitSet: (TemperatureUnit) -> Unit,
    onSavedCoordinates: (Pair<Double, Double>) -> Unit,
    onLanguage: (SettingsItemUI) -> Unit,
    onItemClicked: (SettingsItemUI) -> Unit,
    screenOpener: AppSettingsOpener,
    modifier: Modifier
) {
    // Each flag controls one follow-up composable below the list. remember keeps the flags across
    // recompositions, but they reset to false whenever this composable leaves the composition.
    val showPressureTrendSettings = remember{ mutableStateOf(false)}
    val showSavedCoordinates = remember { mutableStateOf(false) }
    val showCoordinatesInput = remember { mutableStateOf(false) }
    val showPressureUnits = remember { mutableStateOf(false) }
    val showSecondPressure = remember { mutableStateOf(false) }
    val showMeasurement = remember { mutableStateOf(false) }
    val showSpeed = remember { mutableStateOf(false) }
    val showTemperature = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(data) { section ->
            showSettingItem(
                item = section,
                onClick = { setting ->
                    when (setting.type) {
                        // Setting-item types that open something local only flip a flag here. The
                        // actual content is emitted after the LazyColumn on the next
                        // recomposition.
                        SettingsItemType.PRESSURE_TREND_TIME -> showPressureTrendSettings.value = true
                        SettingsItemType.NOTIFICATION_DATA_SOURCE -> showSavedCoordinates.value = true
                        SettingsItemType.PRESSURE_UNIT -> showPressureUnits.value = true
                        // A disabled second-pressure item writes false, so tapping it leaves
                        // nothing open.
                        SettingsItemType.SECOND_PRESSURE_UNIT -> showSecondPressure.value = !setting.isDisabled
                        SettingsItemType.MEASUREMENT_UNIT -> showMeasurement.value = true
                        SettingsItemType.SPEED_UNIT -> showSpeed.value = true
                        SettingsItemType.TEMPERATURE_UNIT -> showTemperature.value = true
                        // LANGUAGE goes to its own callback. Any type not listed above falls
                        // through to onItemClicked, which in showSettingsScreen is handled by the
                        // view model.
                        SettingsItemType.LANGUAGE -> onLanguage(setting)
                        else -> onItemClicked(setting)
                    }
                },
                screenOpener = screenOpener
            )
        }
    }
    // Every block below is re-checked on each recomposition. Each block's last lambda clears its
    // own flag, which is the only way these flags return to false.
    if (showPressureTrendSettings.value) {
        showPressureTrendTimeDialog(
            onPressureTrendTimeSet,
            { showPressureTrendSettings.value = false }
        )
    }
    if (showSavedCoordinates.value) {
        // The first lambda receives the chosen coordinates. A null choice raises the manual-input
        // flag instead of calling onSavedCoordinates, so both flags can be true at the same
        // moment.
        showSavedCoordinatesDialog(
            { coordinates: Pair<Double, Double>? ->
                if (coordinates == null) {
                    showCoordinatesInput.value = true
                } else {
                    onSavedCoordinates(coordinates)
                }
            },
            { showSavedCoordinates.value = false }
        )
    }
    // Unlike the other blocks, this call is not wrapped in an if. The visibility flag is passed as
    // its first argument, and the current preferences are passed along with it.
    showCoordinatesInputDialog(
        showCoordinatesInput.value,
        preferences,
        onSavedCoordinates,
        { showCoordinatesInput.value = false }
    )
    if (showPressureUnits.value) {
        // The chosen position indexes PressureUnit.entries directly, so index 0 selects the first
        // declared PressureUnit. The array's order must therefore match the enum's declaration
        // order, and an index at or past entries.size would throw IndexOutOfBoundsException.
        j_2.g(
            m_2.X(R.array.pressure_units_array).toList(),
            { index: Int -> onPressureUnitSet(PressureUnit.entries[index]) },
            { showPressureUnits.value = false }
        )
    }
    if (showSecondPressure.value) {
        // This block uses its own string array but maps into the same PressureUnit.entries.
        // Position n in second_pressure_units_array must therefore line up with the nth
        // PressureUnit.
        j_2.g(
            m_2.X(R.array.second_pressure_units_array).toList(),
            { index: Int -> onSecondPressureUnitSet(PressureUnit.entries[index]) },
            {
                showSecondPressure.value = false
            }
        )
    }
    if (showMeasurement.value) {
        // Same index-to-enum rule as above: position n maps to MeasurementUnit.entries[n].
        j_2.g(
            m_2.X(R.array.measurement_units_array).toList(),
            { index: Int -> onMeasurementUnitSet(MeasurementUnit.entries[index]) },
            {showMeasurement.value = false}
        )
    }
    if (showSpeed.value) {
        // Position n maps to SpeedUnit.entries[n], so speed_units_array must follow SpeedUnit's
        // declaration order.
        j_2.g(
            m_2.X(R.array.speed_units_array).toList(),
            { index: Int -> onSpeedUnitSet(SpeedUnit.entries[index]) },
            {
                showSpeed.value = false
            }
        )
    }
    if (showTemperature.value) {
        // Only two labels are built here, so only indexes 0 and 1 can come back. Celsius is
        // expected at entries[0] and Fahrenheit at entries[1], and any further TemperatureUnit
        // entries cannot be chosen from this list.
        j_2.g(
            listOf(
                m_2.Y(R.string.celsius),
                m_2.Y(R.string.fahrenheit)
            ),
            { index: Int -> onTemperatureUnitSet(TemperatureUnit.entries[index]) },
            {showTemperature.value= false}
        )
    }
}

/**
 * Displays the settings menu.
 */
@Composable
fun showSettingsScreen(
    enabled: Boolean,
    onBackClicked: () -> Unit,
    pressureTrendRoute: RouteLauncher,
    pressureRoute: RouteLauncher,
    secondPressureRoute: RouteLauncher,
    measurementRoute: RouteLauncher,
    screenOpener: AppSettingsOpener,
    onWhatsNew: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MainViewModel = hiltViewModel(),
) {
    // The context and lifecycle owner are read during composition, so the language callback and
    // the observer lambda below can use them later, outside composition.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsState turns each view model flow into Compose state. Every new emission recomposes
    // this screen and pushes fresh sections and coordinates down the tree.
    val data by viewModel.settingsStore.collectAsState()
    val preferences by viewModel.savedCoordinates.collectAsState()

    showSettingsScaffold(
        enabled = enabled,
        preferences = preferences,
        data = data,
        onPressureTrendTimeSet = viewModel::onPressureTrendTimeSet,
        onPressureUnitSet = viewModel::onPressureUnitSet,
        onSecondPressureUnitSet = viewModel::onSecondPressureUnitSet,
        onMeasurementUnitSet = viewModel::onMeasurementUnitSet,
        onSpeedUnitSet = viewModel::onSpeedUnitSet,
        onTemperatureUnitSet = viewModel::onTemperatureUnitSet,
        onSavedCoordinates = viewModel::onSavedCoordinates,
        onLanguage = { _ -> openLanguageSettings(context) },
        onItemClicked = { item ->
            viewModel.onItemClicked(
                item,
                screenOpener,
                pressureTrendRoute,
                pressureRoute,
                secondPressureRoute,
                measurementRoute,
                onWhatsNew
            )
        },
        screenOpener = screenOpener,
        onBackClick = onBackClicked,
        modifier = modifier
    )

    // The block is handed a lifecycle observer and a flag. When the flag is true, the observer is
    // attached to the current owner's lifecycle; when it is false, the observer is removed.
    LifecycleResumeObserver { observer, attach ->
        if (attach) {
            lifecycleOwner.lifecycle.addObserver(observer)
        } else {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Screen with inputs to change settings
 */
@Composable
fun showSettingsScaffold(
    enabled: Boolean,
    preferences: Pair<Double, Double>?,
    data: List<SettingsSectionUI>,
    onPressureTrendTimeSet: (PressureTrendTime) -> Unit,
    onPressureUnitSet: (PressureUnit) -> Unit,
    onSecondPressureUnitSet: (PressureUnit) -> Unit,
    onMeasurementUnitSet: (MeasurementUnit) -> Unit,
    onSpeedUnitSet: (SpeedUnit) -> Unit,
    onTemperatureUnitSet: (TemperatureUnit) -> Unit,
    onSavedCoordinates: (Pair<Double, Double>) -> Unit,
    onLanguage: (SettingsItemUI) -> Unit,
    onItemClicked: (SettingsItemUI) -> Unit,
    screenOpener: AppSettingsOpener,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The padding that Scaffold provides is added to the caller's modifier for the list, so the
    // first section starts below the top bar instead of under it.
    Scaffold(
        topBar = {
            showPlainTopBar(
                isEnabled = enabled,
                onBackClick = onBackClick
            )
        }
    ) { padding ->
        showUnitSettings(
            data = data,
            preferences = preferences,
            onPressureTrendTimeSet = onPressureTrendTimeSet,
            onPressureUnitSet = onPressureUnitSet,
            onSecondPressureUnitSet = onSecondPressureUnitSet,
            onMeasurementUnitSet = onMeasurementUnitSet,
            onSpeedUnitSet = onSpeedUnitSet,
            onTemperatureUnitSet = onTemperatureUnitSet,
            onSavedCoordinates = onSavedCoordinates,
            onLanguage = onLanguage,
            onItemClicked = onItemClicked,
            screenOpener = screenOpener,
            modifier = modifier.padding(padding)
        )
    }
}

/**
 * Shows the settings of a section
 */
@Composable
fun showSettingItem(
    item: SettingsSectionUI,
    onClick: (SettingsItemUI) -> Unit,
    screenOpener: AppSettingsOpener,
    modifier: Modifier = Modifier
) {
    // The section title comes first, followed by one settingsCard per item in list order.
    Column {
        Text(
            item.sectionTitle,
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.labelLarge,
            color = Color.White
        )

        // indexOf finds the card's position by equality, one search per item. For items [A, B, C]
        // the cards get 0, 1 and 2, but two equal items would both get the index of the first.
        item.items.forEach { setting ->
            settingsCard(
                item.items.indexOf(setting),
                {
                    // Each row's tap reports its own setting back through onClick, which in
                    // showUnitSettings decides between a local flag and a callback.
                    showIconTitleRow(
                        title = setting.title,
                        subtitle = setting.description,
                        icon = setting.icon,
                        onClick = { onClick(setting) }
                    )
                },
                screenOpener,
                Modifier
            )
        }
    }
}

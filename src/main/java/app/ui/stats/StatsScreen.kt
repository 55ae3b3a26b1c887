/*
 * Builds a Compose stats screen. StatsRoute collects view-model flows and hands them to
 * StatsScaffold, which puts a top bar above SettingsPage. SettingsPage lists forecast items. When
 * a condition is selected, it adds an hourly chart card and a daily chart, then ends with a save
 * button. The formatter and the three unit choices pass unchanged from the route down to every
 * chart.
 */
package app.ui.stats

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.altimeter.ui.UnitFormatter
import app.charts.HistoryChart
import app.ui.buttons.AppButton
import app.ui.conditions.ConditionsCardsState
import app.ui.conditions.WeatherCondition
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import weather.ui.WeatherConditionsListUI
import weather.ui2.ForecastItem
import com.telvilor.coreui.R
import com.telvilor.coreui.theme.CardBackground
import java.util.concurrent.TimeUnit

/**
 * Shows the hourly history chart inside a shadowed card, with a background shape that depends on
 * screen orientation.
 */
@Composable
fun ChartCard(
    chartData: AppActivityData,
    display: UnitFormatter,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    modifier: Modifier
) {

    // Reading the configuration here makes an orientation change recompose the card with the
    // matching shape.
    val config = LocalConfiguration.current

    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .shadow(64.dp)
            .background(
                CardBackground,
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Corners are rounded only in landscape; any other orientation gets a plain
                    // rectangle.
                    RoundedCornerShape(8.dp)
                } else RectangleShape
            )
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The window runs from the first entry's time to the last entry's time. With no entries,
        // it runs from now to now plus 86,400,000 ms (24 hours). With one entry, start and end are
        // equal.
        HistoryChart(
            data = ActivityMapper.toList(chartData),
            startTime = chartData.entries.firstOrNull()?.time ?: System.currentTimeMillis(),
            endTime = chartData.entries.lastOrNull()?.time
                ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)),

            useRawMinutes = true,
            unitsService = display,
            pressureUnit = pressureUnit,
            measurementUnit = measurementUnit,
            temperatureUnit = temperatureUnit,
            onPointSelected = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
        )

    }
}

/**
 * Has no scroll of its own, so it relies on the scrolling column in SettingsPage to reach items
 * below the screen.
 */
@Composable
private fun ItemList(
    weatherItems: List<WeatherConditionsListUI>,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
    ) {
        // Each item is followed by a divider, so the last one gets one too; an empty list draws
        // nothing.
        for (item in weatherItems) {
            ForecastItem(item)
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color.White.copy(alpha = 0.3f)
            )
        }
    }
}

/**
 * Stateless page. The forecast list and the save button always appear, and both charts appear only
 * when statsUi is non-null.
 */
@Composable
fun SettingsPage(
    settings: ConditionsCardsState,
    statsUi: WeatherCondition?,
    onSave: () -> Unit,
    display: UnitFormatter,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    modifier: Modifier = Modifier,
) {

    // The whole page scrolls as one column with 12.dp between children. The caller's modifier is
    // also reused on the inner columns, titles and charts, so whatever it carries applies at each
    // of those levels.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        ItemList(
            settings.items
        )

        // A null selection skips both chart sections, leaving only the list and the save button.
        if (statsUi != null) {
            Column(
                modifier = modifier
            ) {

                Text(
                    text = stringResource(R.string.hourly_chart),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = modifier
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 12.dp),
                    color = Color.White,
                )

                // The hourly card is fed the selection's chartData at a fixed 360.dp height.
                ChartCard(
                    chartData = statsUi.chartData,
                    display = display,
                    pressureUnit = pressureUnit,
                    measurementUnit = measurementUnit,
                    temperatureUnit = temperatureUnit,
                    modifier = modifier.height(360.dp)
                )
            }

            Column(
                modifier = modifier
            ) {

                Text(
                    text = stringResource(R.string.daily_chart),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = modifier
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 12.dp),
                    color = Color.White,
                )

                // The daily chart draws from activityData, a different source from the hourly
                // chartData.
                val dailyData = statsUi.activityData

                // Unlike ChartCard, this chart has no card background. With no entries, start and
                // end are both now, which gives a zero-length window. It also passes an empty
                // lambda where the hourly chart passes null.
                HistoryChart(
                    data = ActivityMapper.toList(dailyData),
                    startTime = dailyData.entries.firstOrNull()?.time
                        ?: System.currentTimeMillis(),
                    endTime = dailyData.entries.lastOrNull()?.time
                        ?: System.currentTimeMillis(),
                    useRawMinutes = false,
                    unitsService = display,
                    pressureUnit = pressureUnit,
                    measurementUnit = measurementUnit,
                    temperatureUnit = temperatureUnit,
                    onPointSelected = {},
                    modifier = modifier.height(360.dp)
                )
            }
        }

        // Add save button at the bottom of the settings column
        AppButton(
            text = stringResource(R.string.save),
            onClick = onSave,
            modifier = modifier
                .padding(16.dp)
        )
    }

}


/**
 * Entry point for the route. Each of the three StateFlows recomposes this function when it emits,
 * and the view model comes from Hilt unless the caller supplies one.
 */
@Composable
internal fun StatsRoute(
    onGoBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WeatherViewModel = hiltViewModel()
) {
    // Observe UI state
    val uiState by viewModel.cards.collectAsState()
    // May hold null, and that null is what hides the charts in SettingsPage.
    val selectedCardState by viewModel.selected.collectAsState()

    // Supplies the pressure, measurement and temperature units passed to both charts.
    val statsUnits by viewModel.weatherFlow.collectAsState()

    val selectedCard = selectedCardState

    // onSave is passed as a bound reference, so the save button calls the view model's onSave
    // directly.
    StatsScaffold(
        state = uiState,
        statsUi = selectedCard,
        onSave = viewModel::onSave,
        onGoBack = onGoBack,
        display = viewModel.display,
        pressureUnit = statsUnits.pressureUnit,
        measurementUnit = statsUnits.measurementUnit,
        temperatureUnit = statsUnits.temperatureUnit,
        modifier = modifier
    )

}


/**
 * Takes everything as parameters, so it can be shown without a view model. The top bar gets the
 * full state, while the page gets only state.settings.
 */
@Composable
fun StatsScaffold(
    state: StatsState,
    statsUi: WeatherCondition?,
    onSave: () -> Unit,
    onGoBack: () -> Unit,
    display: UnitFormatter,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    modifier: Modifier = Modifier,
) {


    // The content Box applies innerPadding so the page starts below the top bar; the caller's
    // modifier goes on this Box.
    Scaffold(
        topBar = {
            StatsTopBar(
                state = state,
                onGoBack = onGoBack,
            )
        },
        content = { innerPadding ->

            Box(
                modifier = modifier.background(Color.Transparent).padding(innerPadding)
            ) {
                // Arguments are positional and must stay in SettingsPage's parameter order. The
                // page gets its default modifier, not the caller's.
                SettingsPage(
                    state.settings,
                    statsUi,
                    onSave,
                    display,
                    pressureUnit,
                    measurementUnit,
                    temperatureUnit
                )
            }
        },
    )
}

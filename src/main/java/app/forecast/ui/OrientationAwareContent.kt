/*
 * Lays out the forecast panel inside a box offset by the scaffold's top inset. It chooses
 * showForecastPanel in landscape and showForecastPanelWide for every other orientation. Both
 * branches pass the same arguments, including callbacks that set the data flag or the activity
 * flag to true for the code observing those states.
 */
package app.forecast.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.altimeter.ui.UnitFormatter
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather.ui.BarometerDataUi
import app.weather.ui.PressureForecastUi
import app.weather.ui.WeatherUi

@Composable
internal fun OrientationAwareContent(
    configuration: Configuration,
    innerPadding: PaddingValues,
    uiState: BarometerDataUi,
    tempUiState: WeatherUi,
    sharedWeatherUi: PressureForecastUi,
    modifier: Modifier = Modifier,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    modalOpen: Boolean,
    onAction: (Any?) -> Unit,
    dataState: MutableState<Boolean>,
    activityFlow: MutableState<Boolean>,
    display: UnitFormatter
) {
    // Only the top inset becomes padding; consuming innerPadding stops inset-aware children from
    // adding it again.
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
    ) {
        // Portrait and ORIENTATION_UNDEFINED both fall to the else branch.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // remember has no keys, so the lambda keeps writing to the first dataState passed in;
            // callers should keep passing the same state object.
            val onShowData = remember { { dataState.value = true } }
            val onShowActivity = remember { { activityFlow.value = true } }
            showForecastPanel(
                modalOpen,
                uiState,
                tempUiState,
                sharedWeatherUi,
                display,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                onShowData,
                onAction,
                onShowActivity,
                null
            )
        } else {
            // Each branch has its own remember slots, so turning the device recreates these
            // lambdas.
            val onShowData = remember { { dataState.value = true } }
            val onShowActivity = remember { { activityFlow.value = true } }
            showForecastPanelWide(
                modalOpen,
                uiState,
                tempUiState,
                sharedWeatherUi,
                display,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                onShowData,
                onAction,
                onShowActivity,
                null
            )
        }
    }
}

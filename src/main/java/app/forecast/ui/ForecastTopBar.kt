package app.forecast.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.weather.ui.BarometerDataUi

/**
 * The barometer screen's top bar, drawn by [HelpScreenRenderer]: title, menu, help and, on the
 * ground screen, calibrate; help and calibrate open behind the ad gate.
 */
@Composable
fun ForecastTopBar(
    enabled: Boolean,
    barometer: BarometerDataUi?,
    onNavClicked: () -> Unit,
    isMsl: Boolean,
    helpState: MutableState<Boolean>,
    calibrateState: MutableState<Boolean>,
) {
    HelpScreenRenderer(enabled, barometer, onNavClicked, isMsl, helpState, calibrateState).invoke(currentComposer, 0)
}

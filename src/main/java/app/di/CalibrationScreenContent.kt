/*
 * Chooses between two altimeter layouts by screen orientation inside a full-size box padded for
 * the top inset. In landscape it shows AltimeterContent and in portrait AltimeterCard, forwarding
 * the shared sensor state, unit settings and the onSet and onConfirm callbacks to either one. Each
 * layout also receives a callback that sets one of two caller-owned boolean states to true.
 */
package app.di

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.WeatherUiState
import app.altimeter.ui.UnitFormatter
import app.model.ParamType
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.value.SensorUi

@Composable
fun CalibrationScreenContent(
    modifier: Modifier,
    configuration: Configuration,
    sensorState: WeatherUiState,
    settings: SensorUi?,
    pressureUnit: PressureUnit,
    sensorType: MeasurementUnit,
    display: UnitFormatter,
    onSet: (ParamType, Float?) -> Unit,
    onConfirm: (MeasurementUnit) -> Unit,
    isEnabled: Boolean,
    portraitState: MutableState<Boolean>,
    landscapeState: MutableState<Boolean>,
    innerPadding: PaddingValues,
) {
    // Only the top of innerPadding is applied, while consumeWindowInsets marks all of it as used
    // so inner layouts do not pad for the same insets again.
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
    ) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape alone receives settings, and its extra callback sets portraitState to
            // true; this function never sets the flag back to false.
            AltimeterContent(
                sensorState,
                settings,
                pressureUnit,
                sensorType,
                display,
                onSet,
                onConfirm,
                { portraitState.value = true },
            )
        } else {
            // Portrait alone receives isEnabled, and its extra callback sets landscapeState to
            // true; clearing that flag is left to its owner.
            AltimeterCard(
                sensorState,
                pressureUnit,
                sensorType,
                display,
                isEnabled,
                { landscapeState.value = true },
                onSet,
                onConfirm,
            )
        }
    }
}

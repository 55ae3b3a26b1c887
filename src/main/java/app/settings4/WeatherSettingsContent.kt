/*
 * Holds a weather settings screen's modifier, its items, optional coordinates, change callbacks
 * and screen opener. When invoked as a composable with the inner padding, it passes all of them to
 * WeatherSettingsBody inside a GradientBackground. Each callback takes an untyped value and is
 * forwarded unchanged.
 */
package app.settings4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.compose.GradientBackground
import app.navigation.ScreenOpener

class WeatherSettingsContent(
    private val modifier: Modifier,
    private val items: List<*>,
    private val coordinates: Pair<Double, Double>?,
    private val onMeasurementUnitChange: (Any?) -> Unit,
    private val onPressureUnitChange: (Any?) -> Unit,
    private val onPressureTrendTimeChange: (Any?) -> Unit,
    private val onAltitudeChange: (Any?) -> Unit,
    private val onLocationChange: (Any?) -> Unit,
    private val onLocationModeChange: (Any?) -> Unit,
    private val onWeatherSourceChange: (Any?) -> Unit,
    private val onSendToWear: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val screenOpener: ScreenOpener,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        GradientBackground {
            // The arguments are positional and most share the type (Any?) -> Unit. Reordering the
            // fields or the body's parameters would silently swap callbacks without any compile
            // error.
            WeatherSettingsBody(
                modifier,
                innerPadding,
                items,
                coordinates,
                onMeasurementUnitChange,
                onPressureUnitChange,
                onPressureTrendTimeChange,
                onAltitudeChange,
                onLocationChange,
                onLocationModeChange,
                onWeatherSourceChange,
                onSendToWear,
                onDismiss,
                screenOpener,
            )
        }
    }
}

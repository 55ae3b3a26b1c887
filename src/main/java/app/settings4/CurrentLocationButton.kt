/*
 * Gives the label for the current-location option as a row-scoped composable lambda: the localized
 * text for current location and sensor, in body2 typography.
 */
package app.settings4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R

val CurrentLocationButton: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.current_location_and_sensor),
        style = MaterialTheme.typography.body2
    )
}

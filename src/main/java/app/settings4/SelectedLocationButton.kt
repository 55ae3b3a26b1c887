/*
 * Gives the label for the selected-location option as a row-scoped composable lambda: the
 * localized text for selected location and network weather, in body2 typography.
 */
package app.settings4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R

val SelectedLocationButton: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.selected_location_and_network_weather),
        style = MaterialTheme.typography.body2
    )
}

package app.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PressureTrendTime
import app.settings4.CloseButton
import app.settings4.CurrentLocationButton
import app.settings4.SelectedLocationButton
import com.telvilor.coreui.R
import ui.notifications.trendLabel

/** The pressure-trend periods to pick from; a pick is handed on and closes the dialog. */
@Composable
fun showPressureTrendTimeDialog(onSet: (PressureTrendTime) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.pressure_trend_time)) },
        text = {
            Column {
                for (time in PressureTrendTime.entries) {
                    Text(
                        time.trendLabel(context),
                        Modifier.fillMaxWidth().clickable { onSet(time); onDismiss() }.padding(vertical = 12.dp),
                    )
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = CloseButton) },
    )
}

/**
 * Where the notifications take their data from: the current location and the sensor (handed on as
 * the point (0, 0), which the settings store as none), or a selected point (null: the caller asks
 * for its coordinates).
 */
@Composable
fun showSavedCoordinatesDialog(onResult: (Pair<Double, Double>?) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.notifications_bg_processing_location_type)) },
        text = {
            Column {
                TextButton(onClick = { onResult(0.0 to 0.0); onDismiss() }, content = CurrentLocationButton)
                TextButton(onClick = { onResult(null); onDismiss() }, content = SelectedLocationButton)
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = CloseButton) },
    )
}

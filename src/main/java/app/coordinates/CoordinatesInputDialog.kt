/*
 * Dialog for typing a latitude and longitude as text. Both fields start from the saved pair and
 * are re-parsed on every recomposition. A comma is accepted as the decimal separator, and values
 * outside the valid ranges become null. OK is enabled only when both fields parse; it calls onSave
 * and then onDismiss, so the caller hides the dialog through its dismiss path. The early return
 * drops the remembered text, so each showing starts again from saved.
 */
package app.coordinates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.telvilor.coreui.R

/**
 * Latitude and longitude of the notifications' fixed point, shown while visible and filled with the
 * saved point; OK hands on a point within -90..90 and -180..180.
 */
@Composable
fun showCoordinatesInputDialog(
    visible: Boolean,
    saved: Pair<Double, Double>?,
    onSave: (Pair<Double, Double>) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!visible) return
    // The saved pair is read only when the dialog enters composition, so a later change of saved
    // does not refill fields the user is editing.
    var latitude by remember { mutableStateOf(saved?.first?.toString().orEmpty()) }
    var longitude by remember { mutableStateOf(saved?.second?.toString().orEmpty()) }
    // For example, "47,5" becomes 47.5 and is kept, while "95" parses but lies outside -90..90 and
    // gives null, which disables OK.
    val lat = latitude.replace(',', '.').toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
    val lon = longitude.replace(',', '.').toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.selected_location_and_network_weather)) },
        text = {
            Column {
                OutlinedTextField(latitude, { latitude = it }, label = { Text("LAT") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
                OutlinedTextField(longitude, { longitude = it }, label = { Text("LON") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            }
        },
        confirmButton = {
            TextButton(enabled = lat != null && lon != null, onClick = { onSave(lat!! to lon!!); onDismiss() }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/*
 * Draws an OK and Cancel dialog that confirms an action.
 */
package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Asks to confirm [text] while [show] is true. Confirming runs [onConfirm] and then [onDismiss].
 */
@Composable
fun ConfirmDialog(text: String, show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Returning early removes the dialog from composition entirely while show is false.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                // onDismiss runs after onConfirm, so the caller can close the dialog in one place
                // for both buttons.
                onConfirm()
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = { Text(text) },
    )
}

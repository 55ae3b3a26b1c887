package app.map

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shown while show is true: the confirm button runs onConfirm; the other button and dismissing
 * run onDismiss.
 */
@Composable
fun MessageDialog(
    title: String,
    text: String,
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    dismissText: String = stringResource(android.R.string.cancel),
) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
            title = { Text(title) },
            text = { Text(text) },
        )
    }
}

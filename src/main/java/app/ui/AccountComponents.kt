package app.ui

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The log-in form's main button. */
@Composable
fun LoginButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

/** A button with an icon and a label (the social log-ins and registration). */
@Composable
fun TextButton(text: String, iconRes: Int, modifier: Modifier, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
            Text(text)
        }
    }
}

/** A button of the register form. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

/** The spinner shown while a request runs. */
@Composable
fun ProgressIndicator(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * Asks for the email a new password goes to: an empty field sends nothing, a malformed email is
 * marked as an error; a valid one is sent and the dialog asked to close.
 */
@Composable
fun ForgotPasswordDialog(
    title: String,
    label: String,
    confirm: String,
    dismiss: String,
    visible: Boolean,
    onDismiss: () -> Unit,
    onSend: (String) -> Unit,
) {
    if (!visible) return
    var email by remember { mutableStateOf("") }
    var emailError by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = { Text(label) },
                isError = emailError,
                singleLine = true,
            )
        },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = {
                if (email.isEmpty()) return@TextButton
                emailError = !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                if (!emailError) {
                    onSend(email)
                    onDismiss()
                }
            }) { Text(confirm) }
        },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text(dismiss) } },
    )
}

package app.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text button; highlighted ones are filled to draw the eye, the others are plain text. */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
) {
    if (highlighted) {
        Button(onClick = onClick, modifier = modifier) { Text(text) }
    } else {
        TextButton(onClick = onClick, modifier = modifier) { Text(text) }
    }
}

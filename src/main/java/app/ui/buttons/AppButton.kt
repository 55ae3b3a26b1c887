/*
 * Draws the app's standard text button, choosing an outlined or a filled style from its
 * parameters.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a button reads: a plain action, or one that deletes. */
enum class ButtonType { PRIMARY, DESTRUCTIVE }

/**
 * The app's text button: filled, or outlined in [contentColor]; a destructive one is red.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.PRIMARY,
    outlined: Boolean = false,
    cornerRadius: Dp = 8.dp,
    contentColor: Color = Color.White,
) {
    // One shape, rounded by cornerRadius, serves both styles.
    val shape = RoundedCornerShape(cornerRadius)
    // Outlined wins over type, so an outlined DESTRUCTIVE button is not red; it only gets a border
    // and text in contentColor.
    if (outlined) {
        // The border is 1 dp in contentColor, so the text and the outline match.
        OutlinedButton(
            onClick, modifier, shape = shape, border = BorderStroke(1.dp, contentColor),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
        ) { Text(text) }
    } else {
        // Filled buttons use a red container for DESTRUCTIVE and the theme's primary colour
        // otherwise, and contentColor sets the text in both cases.
        val container = if (type == ButtonType.DESTRUCTIVE) Color(0xFFC62828) else MaterialTheme.colorScheme.primary
        Button(
            onClick, modifier, shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = contentColor),
        ) { Text(text) }
    }
}

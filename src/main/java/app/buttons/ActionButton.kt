package app.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ButtonVariant
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundedButtonContent
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundedButtonOnClickWrapper
import y0.asFunction

/**
 * The app's rounded text button: red when [style] is DESTRUCTIVE, white when WHITE, else in the
 * theme's primary colour; [textColor], when given, colours the text. Decompiled callers pass the
 * composer, their changed flags and the mask of the arguments left at their defaults (modifier
 * none, style NORMAL, enabled, no padding); [enabledPadding] keeps their shape and is not read.
 */
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    style: ButtonVariant?,
    enabled: Boolean,
    enabledPadding: Boolean,
    unselectedPaddingValue: Float,
    textColor: Color?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    button.asFunction<(Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Unit>().invoke(
        text, onClick, if (isDefault(2)) Modifier else modifier ?: Modifier, if (isDefault(3)) ButtonVariant.NORMAL else style,
        if (isDefault(4)) true else enabled, if (isDefault(6)) 0f else unselectedPaddingValue, if (isDefault(7)) null else textColor,
        composer, 0,
    )
}

private val button: @Composable (String, () -> Unit, Modifier, ButtonVariant?, Boolean, Float, Color?) -> Unit =
    { text, onClick, modifier, style, enabled, padding, textColor ->
        val container = when (style) {
            ButtonVariant.DESTRUCTIVE -> Color(0xFFC62828)
            ButtonVariant.WHITE -> Color.White
            else -> MaterialTheme.colorScheme.primary
        }
        val content = textColor ?: if (style == ButtonVariant.WHITE) Color.Black else Color.White
        Button(
            RoundedButtonOnClickWrapper(onClick), modifier, enabled,
            colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
        ) { RoundedButtonContent(enabled, padding.dp, text) }
    }

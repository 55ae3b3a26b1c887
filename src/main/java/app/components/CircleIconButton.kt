/*
 * An IconButton whose bounds are clipped to a circle before the background is painted, so the fill
 * stays round. The icon has no content description, so accessibility services get no label for it,
 * and a disabled button still shows its fill.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** A round icon button filled with backgroundColor. */
@Composable
fun CircleIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color,
    iconColor: Color,
) {
    IconButton(onClick = onClick, modifier = modifier.clip(CircleShape).background(backgroundColor), enabled = enabled) {
        Icon(icon, contentDescription = null, tint = iconColor)
    }
}

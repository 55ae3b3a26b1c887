/*
 * Draws a bordered, clickable chip for a choice among several. Its fill, border, icon and text
 * colours follow the selected and enabled flags.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A chip of a one-of-several choice: filled while selected, with a check mark when showIcon. */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showIcon: Boolean = true,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 8.dp,
    cornerRadius: Dp = 8.dp,
) {
    // The same shape clips the background and draws the border, so both follow cornerRadius.
    val shape = RoundedCornerShape(cornerRadius)
    val colors = MaterialTheme.colorScheme
    // Modifier order matters here. clip comes before background so the fill is rounded, and
    // selectable comes before padding so the whole padded chip is the tap target.
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (selected) colors.primary else Color.Transparent)
            .border(1.dp, if (enabled) colors.primary else colors.outline, shape)
            .selectable(selected = selected, enabled = enabled, onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check mark shows only when showIcon and selected are both true, so an unselected
        // chip never has one.
        if (showIcon && selected) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = colors.onPrimary, modifier = Modifier.size(16.dp))
        }
        // Selected text uses onPrimary so it stays readable on the primary fill. A disabled chip
        // keeps its text colour, and only its border switches to outline.
        Text(text, color = if (selected) colors.onPrimary else colors.onSurface)
    }
}

package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import y0.asFunction

/**
 * One weekday of a day row: a round toggle with the day's short name, filled while [selected];
 * a tap runs [onClick]. Decompiled callers pass the composer and their changed flags.
 */
fun DayToggle(name: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    toggle.asFunction<(Any?, Any?, Any?, Any?, Composer, Int) -> Unit>().invoke(name, selected, onClick, modifier, composer, 0)

private val toggle: @Composable (String, Boolean, () -> Unit, Modifier) -> Unit = { name, selected, onClick, modifier ->
    val colors = MaterialTheme.colorScheme
    Box(
        modifier.clip(CircleShape).background(if (selected) colors.primary else colors.surfaceVariant).selectable(selected, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(name, color = if (selected) colors.onPrimary else colors.onSurfaceVariant) }
}

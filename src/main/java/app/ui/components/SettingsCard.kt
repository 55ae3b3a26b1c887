package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.ScreenOpener

/**
 * One row of a settings section on its card; the first row (position 0) has its top corners
 * rounded more, so a section reads as one group. opener is the screen's view logger.
 */
@Composable
fun settingsCard(
    position: Int,
    content: @Composable () -> Unit,
    opener: ScreenOpener,
    modifier: Modifier = Modifier,
) {
    val top = if (position == 0) 16.dp else 4.dp
    Card(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp),
        shape = RoundedCornerShape(topStart = top, topEnd = top, bottomStart = 4.dp, bottomEnd = 4.dp),
    ) {
        content()
    }
}

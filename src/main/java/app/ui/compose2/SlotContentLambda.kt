/*
 * Stores all eight arguments for SlotContent and forwards them unchanged when invoked during
 * composition. The nullable start and end paddings and both line limits pass through as given, so
 * SlotContent decides how to handle null.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.value.IconSource

class SlotContentLambda(
    private val label: String,
    private val icon: IconSource,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val startPadding: Dp?,
    private val maxLines: Int,
    private val endPadding: Dp?,
    private val endMaxLines: Int
) {
    @Composable
    operator fun invoke() {
        SlotContent(label, icon, modifier, enabled, startPadding, maxLines, endPadding, endMaxLines)
    }
}

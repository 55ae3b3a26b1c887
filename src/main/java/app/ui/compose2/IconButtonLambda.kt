/*
 * Stores the arguments for IconButton and passes them to it in the same order when invoked during
 * composition. This lets a fixed call travel as an object. The values are set at construction.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.value.IconSource

class IconButtonLambda(
    private val label: String,
    private val icon: IconSource,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val style: TextStyle,
    private val maxLines: Int
) {
    @Composable
    operator fun invoke() {
        IconButton(label, icon, modifier, enabled, style, maxLines)
    }
}

/*
 * Stores the arguments for TextField, including a plain, non-composable content callback, and
 * forwards them in order when invoked during composition.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class TextFieldLambda(
    private val label: String,
    private val content:  () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val style: TextStyle,
    private val maxLines: Int
) {
    @Composable
    operator fun invoke() {
        TextField(label, content, modifier, enabled, style, maxLines)
    }
}

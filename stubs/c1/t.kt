// Replacement for the shrunken name c1.t: androidx.compose.ui.semantics.SemanticsPropertiesKt setters (e = contentDescription, g = paneTitle, i = selected); hands on to them.
package c1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.selected

object t {
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
    @JvmStatic fun g(receiver: SemanticsPropertyReceiver, value: String) { receiver.paneTitle = value }
    @JvmStatic fun i(receiver: SemanticsPropertyReceiver, value: Boolean) { receiver.selected = value }
}

// Replacement for the shrunken name i1.i_2 (world B): androidx.compose.ui.Modifier.Companion, the
// empty modifier.
package i1

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField val c: Modifier = Modifier
}

// Replacement for the shrunken name b7.d_2 (world B): androidx.compose.runtime.Composer.Companion.
package b7

import androidx.compose.runtime.Composer

object d_2 {
    /** Composer.Empty, the marker of a slot that holds no remembered value yet. */
    @JvmField val i: Any = Composer.Empty
}

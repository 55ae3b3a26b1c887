// Replacement for the shrunken name j0.k_2: androidx.compose.runtime.Composer.Companion (a = Empty); hands on to it.
package j0

import androidx.compose.runtime.Composer

object k_2 {
    /** Composer.Empty, the value of a slot not yet remembered. */
    @JvmField
    val a: Any = Composer.Empty
}

// Replacement for the shrunken name v0.n_2: androidx.compose.ui.Modifier (the Companion, a = the empty Modifier); hands on to it.
package v0

import androidx.compose.ui.Modifier

typealias n_2 = Modifier

val Modifier.Companion.a: Modifier get() = this

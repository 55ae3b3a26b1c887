// Replacement for the shrunken name v0.q_2: androidx.compose.ui.Modifier; hands on to it.
package v0

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

fun Modifier.g(other: Modifier): Modifier = then(other)

// Replacement for the shrunken name q1.k_2: androidx.compose.ui.text.style.TextAlign made from its value (1 Left ... 6 End); hands on to it.
package q1

import androidx.compose.ui.text.style.TextAlign

fun k_2(value: Int): TextAlign = TextAlign.values()[value - 1]

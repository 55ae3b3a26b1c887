// Replacement for the shrunken name f1.K_2: androidx.compose.ui.text.TextStyle; hands on to it.
package f1

import androidx.compose.ui.text.TextStyle

typealias K_2 = TextStyle

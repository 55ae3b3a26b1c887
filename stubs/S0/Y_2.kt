// Replacement for the shrunken name S0.Y_2: androidx.compose.ui.layout.Placeable; hands on to it.
package S0

import androidx.compose.ui.layout.Placeable

typealias Y_2 = Placeable

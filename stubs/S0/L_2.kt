// Replacement for the shrunken name S0.L_2: androidx.compose.ui.layout.MeasurePolicy; hands on to it.
package S0

import androidx.compose.ui.layout.MeasurePolicy

typealias L_2 = MeasurePolicy

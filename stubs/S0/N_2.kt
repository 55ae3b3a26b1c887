// Replacement for the shrunken name S0.N_2: androidx.compose.ui.layout.MeasureScope (a0 = isLookingAhead); hands on to it.
package S0

import androidx.compose.ui.layout.MeasureScope

typealias N_2 = MeasureScope

fun MeasureScope.a0(): Boolean = isLookingAhead

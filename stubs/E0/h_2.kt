// Replacement for the shrunken name E0.h_2: androidx.compose.ui.graphics.drawscope.Stroke; hands on to it.
package E0

import androidx.compose.ui.graphics.drawscope.Stroke

typealias h_2 = Stroke

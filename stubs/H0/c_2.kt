// Replacement for the shrunken name H0.c_2: androidx.compose.ui.graphics.painter.Painter; hands on to it.
package H0

import androidx.compose.ui.graphics.painter.Painter

typealias c_2 = Painter

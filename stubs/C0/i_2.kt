// Replacement for the shrunken name C0.i_2: androidx.compose.ui.graphics.Path; hands on to it.
package C0

import androidx.compose.ui.graphics.Path

typealias i_2 = Path

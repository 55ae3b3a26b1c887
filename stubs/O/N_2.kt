// Replacement for the shrunken name O.N_2: the insets that WindowInsets.only(sides) gives (sides as its bit set); hands on to it.
package O

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.b_2

class N_2(insets: WindowInsets, sides: Int) : WindowInsets by b_2.n(insets, sides)

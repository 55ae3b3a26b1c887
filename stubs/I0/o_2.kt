// Replacement for the shrunken name I0.o_2: androidx.compose.ui.graphics.vector.PathNode.MoveTo; hands on to it.
package I0

import androidx.compose.ui.graphics.vector.PathNode

typealias o_2 = PathNode.MoveTo

// Replacement for the shrunken name I0.n_2: androidx.compose.ui.graphics.vector.PathNode.LineTo; hands on to it.
package I0

import androidx.compose.ui.graphics.vector.PathNode

typealias n_2 = PathNode.LineTo

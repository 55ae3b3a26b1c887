// Replacement for the shrunken name I0.v_2: androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo; hands on to it.
package I0

import androidx.compose.ui.graphics.vector.PathNode

typealias v_2 = PathNode.RelativeLineTo

// Replacement for the shrunken name I0.k_2: androidx.compose.ui.graphics.vector.PathNode.Close (c = the object); hands on to it.
package I0

import androidx.compose.ui.graphics.vector.PathNode

object k_2 {
    @JvmField val c: PathNode = PathNode.Close
}

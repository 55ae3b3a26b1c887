// Replacement for the shrunken name I0.I_2: androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType); hands on to it.
package I0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object I_2 {
    val a: PathFillType get() = DefaultFillType
}

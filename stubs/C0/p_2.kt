// Replacement for the shrunken name C0.p_2: androidx.compose.ui.graphics.BlurEffect (radiusX, radiusY, edge treatment as a TileMode int); hands on to it.
package C0

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode

fun p_2(radiusX: Float, radiusY: Float, edgeTreatment: Int): RenderEffect = BlurEffect(
    radiusX, radiusY,
    when (edgeTreatment) {
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> TileMode.Clamp
    }
)

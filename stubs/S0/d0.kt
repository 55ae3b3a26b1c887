// Replacement for the shrunken name S0.d0: androidx.compose.ui.layout.LayoutCoordinatesKt (d = boundsInWindow, e = the coordinates' own bounds); hands on to it.
package S0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

object d0 {
    @JvmStatic fun d(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
    @JvmStatic fun e(coordinates: LayoutCoordinates): Rect = coordinates.localBoundingBoxOf(coordinates)
}

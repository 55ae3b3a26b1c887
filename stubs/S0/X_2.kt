// Replacement for the shrunken name S0.X_2: androidx.compose.ui.layout.Placeable.PlacementScope (d = place); hands on to it.
package S0

import androidx.compose.ui.layout.Placeable

typealias X_2 = Placeable.PlacementScope

fun Placeable.PlacementScope.d(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

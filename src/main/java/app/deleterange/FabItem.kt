/*
 * Holds one menu entry's icon and text; RefreshCard draws the icon.
 */
package app.deleterange

import androidx.compose.ui.graphics.vector.ImageVector

data class FABItem(
    val icon: ImageVector,
    val text: String
)

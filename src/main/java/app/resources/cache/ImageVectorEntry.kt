/*
 * Pairs a cached ImageVector with the configuration flags stored alongside it.
 */
package app.resources.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
)

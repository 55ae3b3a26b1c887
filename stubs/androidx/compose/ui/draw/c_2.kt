// Replacement for the shrunken name androidx.compose.ui.draw.c_2 (world B):
// androidx.compose.ui.draw.CacheDrawScope, with its shrunk members; hands on to it.
package androidx.compose.ui.draw

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias c_2 = CacheDrawScope

/** size. */
fun CacheDrawScope.h(): Size = size

/** onDrawBehind(block). */
fun CacheDrawScope.a(block: (DrawScope) -> Unit): DrawResult = onDrawBehind(block)

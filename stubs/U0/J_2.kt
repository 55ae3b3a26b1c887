// Replacement for the shrunken name U0.J_2: androidx.compose.ui.node.LayoutNodeDrawScope (an internal class of compose-ui, the ContentDrawScope of a node); its shrunken members hand on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package U0

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.Dp

typealias J_2 = LayoutNodeDrawScope

/** Dp.toPx() of a value in dp. */
fun LayoutNodeDrawScope.b0(dp: Float): Float = Dp(dp).toPx()

/** LayoutNodeDrawScope.canvasDrawScope */
val LayoutNodeDrawScope.a: CanvasDrawScope get() = canvasDrawScope

/** ContentDrawScope.drawContent() */
fun LayoutNodeDrawScope.b() = drawContent()

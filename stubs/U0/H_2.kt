// Replacement for the shrunken name U0.H_2: androidx.compose.ui.node.LayoutNode (an internal class of compose-ui); b = semanticsId.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package U0

import androidx.compose.ui.node.LayoutNode

typealias H_2 = LayoutNode

/** LayoutNode.semanticsId */
val LayoutNode.b: Int get() = semanticsId

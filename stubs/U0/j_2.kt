// Replacement for the shrunken name U0.j_2: androidx.compose.ui.node.ComposeUiNode (S0 = its Companion); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package U0

import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    /** ComposeUiNode.Companion */
    @JvmField
    val S0: Any = ComposeUiNode.Companion
}

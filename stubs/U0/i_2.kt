// Replacement for the shrunken name U0.i_2: androidx.compose.ui.node.ComposeUiNode.Companion (node factory and setters); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package U0

import androidx.compose.ui.node.ComposeUiNode

object i_2 {
    /** ComposeUiNode.Constructor */
    @JvmField
    val b: Function0<Any> = ComposeUiNode.Constructor

    /** ComposeUiNode.SetMeasurePolicy */
    @JvmField
    val f: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy

    /** ComposeUiNode.SetResolvedCompositionLocals */
    @JvmField
    val e: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals

    /** ComposeUiNode.SetCompositeKeyHash */
    @JvmField
    val i: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash

    /** ComposeUiNode.SetModifier */
    @JvmField
    val c: Function2<*, *, Unit> = ComposeUiNode.SetModifier
}

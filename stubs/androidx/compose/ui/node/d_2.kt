// Replacement for the shrunken name androidx.compose.ui.node.d_2 (world B):
// androidx.compose.ui.node.ComposeUiNode.Companion; hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.ui.node

internal object d_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val i = ComposeUiNode.SetCompositeKeyHash
}

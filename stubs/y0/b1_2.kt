// Replacement for the shrunken name y0.b1_2 (world B): androidx.compose.runtime.SkippableUpdater of a
// layout node (ComposeUiNode).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package y0

internal typealias b1_2 = androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>

// Replacement for the shrunken name v0.p_2: androidx.compose.ui.Modifier.Node (c = kindSet, d = aggregateChildKindSet, f = child); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package v0

import androidx.compose.ui.Modifier

typealias p_2 = Modifier.Node

val Modifier.Node.c: Int get() = kindSet
val Modifier.Node.d: Int get() = aggregateChildKindSet
val Modifier.Node.f: Modifier.Node? get() = child

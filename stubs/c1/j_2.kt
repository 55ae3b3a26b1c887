// Replacement for the shrunken name c1.j_2: androidx.compose.ui.semantics.SemanticsActions (its keys); hands on to it.
package c1

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

object j_2 {
    @JvmField val b: SemanticsPropertyKey<*> = SemanticsActions.OnClick
    @JvmField val c: SemanticsPropertyKey<*> = SemanticsActions.OnLongClick
    @JvmField val j: SemanticsPropertyKey<*> = SemanticsActions.SetText
    @JvmField val u: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.Dismiss
    @JvmField val v: SemanticsPropertyKey<*> = SemanticsActions.RequestFocus
}

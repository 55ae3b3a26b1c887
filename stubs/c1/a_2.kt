// Replacement for the shrunken name c1.a_2: androidx.compose.ui.semantics.AccessibilityAction; hands on to it.
package c1

import androidx.compose.ui.semantics.AccessibilityAction

typealias a_2<T> = AccessibilityAction<T>

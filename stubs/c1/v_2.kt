// Replacement for the shrunken name c1.v_2: androidx.compose.ui.semantics.SemanticsPropertyKey; hands on to it.
package c1

import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias v_2 = SemanticsPropertyKey<*>

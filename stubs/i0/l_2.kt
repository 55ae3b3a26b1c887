// Replacement for the shrunken name i0.l_2 (world B): androidx.compose.foundation.layout
// .ColumnScopeInstance, served as its public type ColumnScope.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package i0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

object l_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}

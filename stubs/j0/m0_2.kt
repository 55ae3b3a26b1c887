// Replacement for the shrunken name j0.m0_2: androidx.compose.runtime.RecomposeScopeImpl (returned by endRestartGroup as ScopeUpdateScope); its block field d is set through updateScope.
@file:Suppress("UNCHECKED_CAST")

package j0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The restart block of the scope: `scope.d = block` is `scope.updateScope(block)`; it is only ever written. */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

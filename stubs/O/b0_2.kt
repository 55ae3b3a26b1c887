// Replacement for the shrunken name O.b0_2: androidx.compose.foundation.layout.RowScopeInstance (a = the instance, a(scope, modifier, weight) = weight); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package O

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

typealias b0_2 = RowScopeInstance

val RowScopeInstance.a: RowScopeInstance get() = this

fun RowScopeInstance.a(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }

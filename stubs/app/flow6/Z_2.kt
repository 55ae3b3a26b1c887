// Replacement for the shrunken name app.flow6.Z_2: kotlinx's ReadonlyStateFlow, the read-only view of a MutableStateFlow; hands on to asStateFlow.
package app.flow6

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun Z_2(state: MutableStateFlow<Any?>): StateFlow<Any?> = state.asStateFlow()

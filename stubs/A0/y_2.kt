// Replacement for the shrunken name A0.y_2: compose ui's FocusStateImpl, seen as its interface FocusState (a = isFocused); hands on to it.
package A0

import androidx.compose.ui.focus.FocusState

typealias y_2 = FocusState

fun FocusState.a(): Boolean = isFocused

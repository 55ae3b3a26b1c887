// Replacement for the shrunken name A0.x_2: androidx.compose.ui.focus.FocusState.
package A0

typealias x_2 = androidx.compose.ui.focus.FocusState

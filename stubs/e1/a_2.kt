// Replacement for the shrunken name e1.a_2: androidx.compose.ui.state.ToggleableState; hands on to it.
package e1

import androidx.compose.ui.state.ToggleableState

typealias a_2 = ToggleableState

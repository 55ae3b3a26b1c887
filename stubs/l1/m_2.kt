// Replacement for the shrunken name l1.m_2 (world B): androidx.compose.ui.focus.FocusState.
package l1

typealias m_2 = androidx.compose.ui.focus.FocusState

// Replacement for the shrunken name androidx.compose.ui.focus.e_2 (world B):
// androidx.compose.ui.focus.FocusRequester, with its shrunk member a() = requestFocus().
package androidx.compose.ui.focus

typealias e_2 = FocusRequester

fun FocusRequester.a() = requestFocus()

// Replacement for the shrunken name androidx.compose.ui.focus.a_2 (world B): focus modifiers merged by
// the shrinker (k = focusRequester, w = onFocusChanged); hands on to them.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun k(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
    @JvmStatic fun w(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged)
}

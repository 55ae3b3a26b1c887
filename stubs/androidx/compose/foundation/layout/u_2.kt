// Replacement for the shrunken name androidx.compose.foundation.layout.u_2 (world B):
// WindowInsetsPaddingKt; hands on to it.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object u_2 {
    @JvmStatic fun a(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.consumeWindowInsets(paddingValues)
    @JvmStatic fun b(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

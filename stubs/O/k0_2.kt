// Replacement for the shrunken name O.k0_2: androidx.compose.foundation.layout.WindowInsetsPaddingKt (b = windowInsetsPadding); hands on to it.
package O

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

object k0_2 {
    @JvmStatic fun b(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

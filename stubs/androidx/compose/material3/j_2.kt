// Replacement for the shrunken name androidx.compose.material3.j_2 (world B): ColorSchemeKt
// (g = the colour of a ColorSchemeKeyTokens key in the current MaterialTheme); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import y0.read

object j_2 {
    fun g(token: Enum<*>, composer: Composer?): Color =
        composer.read { MaterialTheme.colorScheme.fromToken(token as ColorSchemeKeyTokens) }
}

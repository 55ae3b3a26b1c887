// Replacement for the short-package name f0.c0: androidx.compose.material3.ColorSchemeKt (a = LocalColorScheme); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object c0 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

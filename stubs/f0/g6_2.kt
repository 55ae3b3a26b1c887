// Replacement for the shrunken name f0.g6_2: androidx.compose.material3.TypographyKt (a = LocalTypography); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package f0

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object g6_2 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

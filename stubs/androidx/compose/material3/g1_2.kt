// Replacement for the shrunken name androidx.compose.material3.g1_2 (world B): TypographyKt
// (a = LocalTypography); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

object g1_2 {
    @JvmField val a: androidx.compose.runtime.CompositionLocal<Typography> = LocalTypography
}

// Replacement for the shrunken name androidx.compose.foundation.text.selection.h_2 (world B):
// TextSelectionColorsKt (a = LocalTextSelectionColors); hands on to it.
package androidx.compose.foundation.text.selection

object h_2 {
    @JvmField val a = LocalTextSelectionColors
}

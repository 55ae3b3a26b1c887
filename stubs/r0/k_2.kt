// Replacement for the shrunken name r0.k_2 (world B): androidx.compose.foundation.text.selection.TextSelectionColors.
package r0

typealias k_2 = androidx.compose.foundation.text.selection.TextSelectionColors

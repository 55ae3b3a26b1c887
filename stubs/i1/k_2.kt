// Replacement for the shrunken name i1.k_2 (world B): androidx.compose.ui.Modifier.
package i1

typealias k_2 = androidx.compose.ui.Modifier

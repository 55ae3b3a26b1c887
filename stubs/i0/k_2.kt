// Replacement for the shrunken name i0.k_2 (world B): androidx.compose.foundation.layout.ColumnScope.
package i0

typealias k_2 = androidx.compose.foundation.layout.ColumnScope

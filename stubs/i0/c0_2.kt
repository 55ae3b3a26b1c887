// Replacement for the shrunken name i0.c0_2 (world B): androidx.compose.foundation.layout.RowScope.
package i0

typealias c0_2 = androidx.compose.foundation.layout.RowScope

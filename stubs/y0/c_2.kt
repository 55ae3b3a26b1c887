// Replacement for the shrunken name y0.c_2 (world B): androidx.compose.runtime.Applier.
package y0

typealias c_2 = androidx.compose.runtime.Applier<*>

// Replacement for the shrunken name y0.r0_2 (world B): androidx.compose.runtime.CompositionLocalMap.
package y0

typealias r0_2 = androidx.compose.runtime.CompositionLocalMap

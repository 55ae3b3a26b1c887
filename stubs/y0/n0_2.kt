// Replacement for the shrunken name y0.n0_2 (world B): androidx.compose.runtime.MutableState.
package y0

typealias n0_2<T> = androidx.compose.runtime.MutableState<T>

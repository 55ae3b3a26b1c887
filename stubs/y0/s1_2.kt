// Replacement for the shrunken name y0.s1_2 (world B): androidx.compose.runtime.State.
package y0

typealias s1_2<T> = androidx.compose.runtime.State<T>

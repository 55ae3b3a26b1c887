// Replacement for the shrunken name j0.W_2: androidx.compose.runtime.MutableState.
package j0

typealias W_2<T> = androidx.compose.runtime.MutableState<T>

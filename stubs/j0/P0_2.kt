// Replacement for the shrunken name j0.P0_2: androidx.compose.runtime.State (of any value).
package j0

typealias P0_2 = androidx.compose.runtime.State<Any?>

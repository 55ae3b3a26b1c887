// Replacement for the shrunken name v0.a0_2 (world B): the swipe-to-dismiss state of material3
// (DismissState, now androidx.compose.material3.SwipeToDismissBoxState).
package v0

typealias a0_2 = androidx.compose.material3.SwipeToDismissBoxState

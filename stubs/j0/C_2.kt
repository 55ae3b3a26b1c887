// Replacement for the shrunken name j0.C_2: androidx.compose.runtime.DerivedSnapshotState, seen as its public supertype State.
package j0

typealias C_2 = androidx.compose.runtime.State<*>

// Replacement for the shrunken name j0.j0_2: androidx.compose.runtime.ProduceStateScopeImpl, seen as its interface ProduceStateScope.
package j0

typealias j0_2 = androidx.compose.runtime.ProduceStateScope<Any?>

// Replacement for the shrunken name j0.h0_2: androidx.compose.runtime.PersistentCompositionLocalMap, seen as its public supertype CompositionLocalMap.
package j0

typealias h0_2 = androidx.compose.runtime.CompositionLocalMap

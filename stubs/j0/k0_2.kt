// Replacement for the shrunken name j0.k0_2: androidx.compose.runtime.ProvidableCompositionLocal.
package j0

typealias k0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

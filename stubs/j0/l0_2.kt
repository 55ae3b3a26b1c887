// Replacement for the shrunken name j0.l0_2: androidx.compose.runtime.ProvidedValue.
package j0

typealias l0_2 = androidx.compose.runtime.ProvidedValue<*>

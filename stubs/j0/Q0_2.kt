// Replacement for the shrunken name j0.Q0_2: androidx.compose.runtime.StaticProvidableCompositionLocal, seen as its public supertype; the constructor call hands on to staticCompositionLocalOf.
package j0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

typealias Q0_2 = ProvidableCompositionLocal<*>

/** The shrunken constructor Q0_2(defaultFactory). */
fun <T> Q0_2(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)

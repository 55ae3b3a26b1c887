// Replacement for the shrunken name androidx.compose.runtime.e_2 (world B): the runtime class whose
// static field the shrunk composable bodies read only to run its class initialisation; the value is
// never used.
package androidx.compose.runtime

object e_2 {
    @JvmField val a: Any? = null
}

// Replacement for the shrunken name androidx.compose.ui.platform.g_2 (world B):
// AndroidCompositionLocals_androidKt (b = LocalContext); hands on to it.
package androidx.compose.ui.platform

object g_2 {
    @JvmField val b = LocalContext
}

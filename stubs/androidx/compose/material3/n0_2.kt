// Replacement for the shrunken name androidx.compose.material3.n0_2 (world B): SurfaceKt
// (a = LocalAbsoluteTonalElevation); hands on to it.
package androidx.compose.material3

object n0_2 {
    @JvmField val a = LocalAbsoluteTonalElevation
}

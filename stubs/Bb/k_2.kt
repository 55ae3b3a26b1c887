// Replacement for the shrunken name Bb.k_2: kotlin.LazyThreadSafetyMode; hands on NONE.
package Bb

object k_2 {
    @JvmField val NONE: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE
}

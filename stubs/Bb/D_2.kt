// Replacement for the shrunken name Bb.D_2: kotlin.Unit; a = Unit.INSTANCE.
package Bb

object D_2 {
    @JvmField val a: Unit = Unit
}

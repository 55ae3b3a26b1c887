// Replacement for the shrunken name Cb.l: kotlin.collections.ArraysKt (n0 = first of a FloatArray); hands on to it.
package Cb

object l {
    @JvmStatic
    fun n0(array: FloatArray): Float = array.first()
}

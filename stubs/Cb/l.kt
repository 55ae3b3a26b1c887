// Replacement for the shrunken name Cb.l: kotlin.collections.ArraysKt (n0 = first of a FloatArray, m0 = filterNotNull); hands on to it.
package Cb

object l {
    @JvmStatic
    fun n0(array: FloatArray): Float = array.first()

    /** filterNotNull() */
    @JvmStatic
    fun <T : Any> m0(array: Array<out T?>): List<T> = array.filterNotNull()
}

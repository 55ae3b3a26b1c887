// Replacement for the shrunken name B8.h_2: kotlin.collections listOf(element) (a merged holder); hands on to it.
package B8

object h_2 {
    /** listOf(element) */
    @JvmStatic
    fun <T> s(element: T): List<T> = listOf(element)
}

// Replacement for the shrunken name Cb.p_2: kotlin.collections.CollectionsKt; D = listOf, z = arrayListOf, I = throwIndexOverflow.
package Cb

object p_2 {
    @JvmStatic fun <T> D(vararg items: T): List<T> = listOf(*items)

    @JvmStatic fun <T> z(vararg items: T): ArrayList<T> = arrayListOf(*items)

    @JvmStatic fun I() {
        throw ArithmeticException("Index overflow has happened.")
    }
}

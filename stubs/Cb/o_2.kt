// Replacement for the shrunken name Cb.o_2: kotlin.collections.CollectionsKt; Y = firstOrNull, u0 = toMutableSet, r0 = toList.
package Cb

object o_2 {
    @JvmStatic fun Y(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic fun u0(items: Iterable<*>): MutableSet<Any?> = items.toMutableSet()

    @JvmStatic fun r0(items: Iterable<*>): List<Any?> = items.toList()
}

// Replacement for the shrunken name Cb.q_2: kotlin.collections.CollectionsKt; J = collectionSizeOrDefault.
package Cb

object q_2 {
    @JvmStatic fun J(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

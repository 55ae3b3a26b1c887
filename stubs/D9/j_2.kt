// Replacement for the shrunken name D9.j_2: Guava's ImmutableSet (c = the empty set; read before ImmutableSet.of()).
package D9

object j_2 {
    @JvmField
    val c: Set<Any?> = emptySet()
}

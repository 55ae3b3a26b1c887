// Replacement for the shrunken name D9.r_2: Guava's RegularImmutableSet (j = the empty set of ImmutableSet.of()).
package D9

object r_2 {
    @JvmField
    val j: Set<Any?> = emptySet()
}

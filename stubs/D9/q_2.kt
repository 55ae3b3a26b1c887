// Replacement for the shrunken name D9.q_2: Guava's ImmutableMap (g = the empty map of ImmutableMap.of()).
package D9

object q_2 {
    @JvmField
    val g: Map<Any?, Any?> = emptyMap()
}

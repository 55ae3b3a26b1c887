// Replacement for the shrunken name aj.m_2: kotlin.Unit (world B); a = Unit.INSTANCE.
package aj

object m_2 {
    @JvmField val a: Unit = Unit
}

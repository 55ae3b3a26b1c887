// Replacement for the shrunken name P.a_2: the throwIllegalArgumentException helper of Compose foundation-layout (InlineClassHelper); throws as it does.
package P

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

// Replacement for the shrunken name vj.j_2: kotlin.text.StringsKt; Q = isBlank.
package vj

object j_2 {
    @JvmStatic fun Q(text: CharSequence): Boolean = text.isBlank()
}

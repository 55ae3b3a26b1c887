// Replacement for the shrunken name Yb.r_2: kotlin.text.StringsKt; a0 = startsWith.
package Yb

object r_2 {
    @JvmStatic fun a0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

// Replacement for the shrunken name f1.J_2: androidx.compose.ui.text.TextRange (a = equals of two packed ranges); hands on to it.
package f1

object J_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}

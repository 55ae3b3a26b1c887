// Replacement for the shrunken name j1.j_2: androidx.compose.ui.text.font.FontWeight.Companion (g = Normal, i = Medium, j = Bold); hands on to it.
package j1

import androidx.compose.ui.text.font.FontWeight

object j_2 {
    @JvmField val g: FontWeight = FontWeight.Normal
    @JvmField val i: FontWeight = FontWeight.Medium
    @JvmField val j: FontWeight = FontWeight.Bold
}

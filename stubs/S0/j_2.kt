// Replacement for the shrunken name S0.j_2: androidx.compose.ui.layout.ContentScale.Companion (a = Fit, e = None); hands on to it.
package S0

import androidx.compose.ui.layout.ContentScale

object j_2 {
    @JvmField val a: ContentScale = ContentScale.Fit
    @JvmField val e: ContentScale = ContentScale.None
}

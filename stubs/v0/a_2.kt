// Replacement for the shrunken name v0.a_2: androidx.compose.ui.ComposedModifierKt (c = materialize); hands on to it.
package v0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

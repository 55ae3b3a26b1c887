// Replacement for the shrunken name androidx.compose.material3.h_2 (world B): material3 composables
// merged by the shrinker (c = HorizontalDivider, d = IconButton), called with an explicit composer and
// default-argument mask; hands on to them.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import y0.composable
import y0.emit

object h_2 {
    fun c(modifier: Modifier?, thickness: Float, color: Color, composer: Composer?, changed: Int, default: Int) =
        composer.emit {
            HorizontalDivider(
                if (default and 1 != 0) Modifier else modifier!!,
                if (default and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                if (default and 4 != 0) DividerDefaults.color else color,
            )
        }

    fun d(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer?, changed: Int, default: Int,
    ) = composer.emit {
        IconButton(
            onClick,
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default and 16 != 0) null else interactionSource,
            composable(content),
        )
    }
}

// Replacement for the shrunken name f0.v_2: R8-merged material3 statics (b = TextButton, c = Card, f = IconButton, l = TimePickerDefaults.colors, o = CardDefaults.cardColors, p = the card's default elevation); hands on to them.
package f0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.barometer.ui.compose
import app.barometer.ui.composeValue
import app.barometer.ui.isDefault

@Suppress("UNCHECKED_CAST")
object v_2 {
    /** TextButton(onClick, modifier, enabled, ..., content); [default] keeps the bit positions of the full TextButton (10 parameters). */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, a: Any?, b: Any?, c: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) = compose(composer) {
        TextButton(
            onClick = { onClick() },
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(2)) true else enabled,
            content = y0.composable1<RowScope>(content)
        )
    }

    /** Card(modifier, shape, colors, elevation, border, content); [default] bits: 1 shape. */
    @JvmStatic
    @JvmName("c")
    fun c(
        modifier: Modifier, shape: Shape?, colors: CardColors, elevation: Dp, border: BorderStroke?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) = compose(composer) {
        Card(
            modifier,
            if (default.isDefault(1) || shape == null) CardDefaults.shape else shape,
            colors,
            CardDefaults.cardElevation(defaultElevation = elevation),
            border,
            y0.composable1<ColumnScope>(content)
        )
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); [default] bits: 1 modifier, 2 enabled. */
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int
    ) = compose(composer) {
        IconButton(
            onClick = { onClick() },
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(2)) true else enabled,
            content = content as @Composable () -> Unit
        )
    }

    @JvmStatic fun l(composer: Composer): TimePickerColors = composeValue(composer) { TimePickerDefaults.colors() }

    @JvmStatic
    fun o(containerColor: Long, contentColor: Long, composer: Composer, changed: Int): CardColors = composeValue(composer) {
        CardDefaults.cardColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))
    }

    /** The card's default elevation; Card (c) hands it on to CardDefaults.cardElevation. */
    @JvmStatic
    @JvmName("p")
    fun p(defaultElevation: Float): Dp = defaultElevation.dp
}

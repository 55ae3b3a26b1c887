// Replacement for the shrunken name app.barometer.ui.e5_2: androidx.compose.material3.SurfaceKt (a = Surface); hands on to it.
package app.barometer.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e5_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content); [default] bit i = parameter i left out. */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int
    ) = compose(composer) {
        val surfaceColor = if (default.isDefault(2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
        // The changed mask is never read here, while the compiled material3 Surface uses it to
        // skip recomposition. A null modifier or shape takes the default, whereas Surface's own
        // parameters are non-null.
        @Suppress("UNCHECKED_CAST")
        Surface(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            shape = if (default.isDefault(1) || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (default.isDefault(3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (default.isDefault(4)) 0.dp else tonalElevation.dp,
            shadowElevation = if (default.isDefault(5)) 0.dp else shadowElevation.dp,
            border = if (default.isDefault(6)) null else border,
            content = content as @Composable () -> Unit
        )
    }
}

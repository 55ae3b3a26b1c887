// Replacement for the shrunken name androidx.compose.foundation.layout.c_2: SizeKt (a = defaultMinSize, b = fillMaxWidth, c = height / the fillMaxSize element, k = size, l = size(w, h)); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: FillElement = FillElement.size(1f)

    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun l(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}

// Replacement for the shrunken name androidx.compose.foundation.layout.q_2 (world B): SizeKt; hands on
// to it.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object q_2 {
    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

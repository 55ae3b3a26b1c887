// Replacement for the shrunken name g2.j_2: androidx.glance.CompositionLocalsKt (a = LocalSize, b = LocalContext; a(value) = provides).
package g2

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import androidx.glance.LocalSize

object j_2 {
    @JvmField
    val a: ProvidableCompositionLocal<DpSize> = LocalSize

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}

/** provides(value) */
fun <T> ProvidableCompositionLocal<T>.a(value: T) = provides(value)

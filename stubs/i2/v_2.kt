// Replacement for the shrunken name i2.v_2: androidx.glance.appwidget.CompositionLocalsKt (a = LocalAppWidgetOptions).
package i2

import android.os.Bundle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.glance.appwidget.LocalAppWidgetOptions

object v_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Bundle> = LocalAppWidgetOptions
}

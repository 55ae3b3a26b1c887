// Replacement for the shrunken name z2.e_2: androidx.lifecycle.compose.LocalLifecycleOwnerKt (a = LocalLifecycleOwner); hands on to it.
package z2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object e_2 {
    @JvmField val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

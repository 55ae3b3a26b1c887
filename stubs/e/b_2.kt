// Replacement for the shrunken name e.b_2: androidx.compose.runtime.saveable.Saver(save, restore); hands on to it.
package e

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST")
fun b_2(save: Function2<*, *, *>, restore: Function1<*, *>, ignored: Boolean): Saver<Any?, Any> =
    Saver(save as SaverScope.(Any?) -> Any?, restore as (Any) -> Any?)

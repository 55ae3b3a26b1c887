// Replacement for the shrunken name androidx.compose.ui.viewinterop.a_2: AndroidView_androidKt (b = AndroidView(factory, modifier, update)); hands on to it.
@file:Suppress("UNCHECKED_CAST")
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.barometer.ui.compose

object a_2 {
    @JvmStatic
    fun b(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>, composer: Composer, changed: Int, default: Int) =
        compose(composer) { AndroidView(factory as (Context) -> View, modifier ?: Modifier, update as (View) -> Unit) }
}

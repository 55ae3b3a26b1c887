package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lifecycle.OnLifecycleEvent
import y0.asFunction

/**
 * Hands every lifecycle event of the current lifecycle owner to [onEvent] (owner, event) while the
 * caller is composed (OnLifecycleEvent); decompiled callers pass the composer and their changed flags.
 */
fun LifecycleEffect(onEvent: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    effect.asFunction<(Any?, Composer, Int) -> Unit>().invoke(onEvent, composer, 0)

private val effect: @Composable ((Any?, Any?) -> Unit) -> Unit = { OnLifecycleEvent(it) }

package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleEventObserver

/**
 * Hands an observer to [register] with true when this enters the composition and with false when
 * it leaves, so the caller attaches and detaches it.
 */
@Composable
fun LifecycleObserverEffect(register: (LifecycleEventObserver, Boolean) -> Unit) {
    val observer = remember { LifecycleEventObserver { _, _ -> } }
    DisposableEffect(observer) {
        register(observer, true)
        onDispose { register(observer, false) }
    }
}

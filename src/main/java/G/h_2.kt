package G

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Dispose result of the lifecycle-observer effect (kind 2): unregisters the observer, then runs onDispose. */
class h_2(
    private val onDispose: () -> Any?,
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        onDispose()
    }
}

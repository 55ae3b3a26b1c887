// Replacement for the shrunken name F2.m_2: a LifecycleEventObserver lambda (kind 2 hands each event to onEvent).
package F2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class m_2(private val onEvent: (Any?) -> Any?, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(event)
    }
}

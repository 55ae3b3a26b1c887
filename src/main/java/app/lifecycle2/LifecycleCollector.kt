package app.lifecycle2

import ac.z_2
import androidx.lifecycle.J_2
import androidx.lifecycle.j
import app.notification.AutosaveNotification

// Runs the block for [flow] through the given [lifecycle].
suspend fun LifecycleCollector(
    lifecycle: J_2,
    flow: AutosaveNotification
) {
    // A new LifecycleBlock wrapping flow, with null as its second argument, is created per call.
    lifecycle.j(LifecycleBlock(flow, null))
}

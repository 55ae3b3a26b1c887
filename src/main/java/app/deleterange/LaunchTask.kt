/*
 * When invoked, launches a coroutine in the given scope: kind 0 runs loadItems on the shared
 * holder, and any other kind runs refreshItems on it.
 */
package app.deleterange

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchTask(
    private val scope: CoroutineScope,
    private val _container: Ref.ObjectRef<Any?>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                scope.launch { loadItems(_container) }
            }

            else -> {
                scope.launch { refreshItems(_container) }
            }
        }
    }
};

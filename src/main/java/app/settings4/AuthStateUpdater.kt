/*
 * Sets the target flag to true when the source is null or reports any status but AccessGranted,
 * and otherwise leaves the flag unchanged.
 */
package app.settings4

import app.access.AccessGranted
import app.access.AccessState
import j0.W_2
import kotlinx.coroutines.CoroutineScope

class AuthStateUpdater(
    val source: AccessState?,
    val target: W_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (source?.status() != AccessGranted) {
            target.value = true
        }
    }
}

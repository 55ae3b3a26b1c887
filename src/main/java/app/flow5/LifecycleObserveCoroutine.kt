/*
 * Each time the lifecycle reaches RESUMED, this runs DialogResetCoroutine with the shared skip
 * flag. The call suspends until that lifecycle is destroyed.
 */
package app.flow5

import app.lifecycle.LifecycleManager
import app.resources.cache.DialogHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref

internal suspend fun LifecycleObserveCoroutine(lifecycle: LifecycleManager, skipDialogReset: Ref.BooleanRef, helper: DialogHelper) {

    lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        DialogResetCoroutine(skipDialogReset, helper)
    }

}

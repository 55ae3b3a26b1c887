package app.flow5

import app.lifecycle.LifecycleManager
import app.resources.cache.DialogHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Reloads the recommendations in the current activity unless [shown] asks to skip this round once.
 */
internal suspend fun DialogResetCoroutine(shown: Ref.BooleanRef, helper: DialogHelper) {
    // A true flag skips exactly one reload and is cleared, so the next call reloads.
    if (shown.element) {
        shown.element = false
    } else {
        // Throws if there is no LifecycleManager instance; without a current activity nothing is
        // reloaded.
        requireNotNull(LifecycleManager.instance).getCurrentActivity()?.let {
            val recommendations = helper.recommendations
            it.lifecycleScope.launch {
                recommendations.load()
            }
        }
    }
}

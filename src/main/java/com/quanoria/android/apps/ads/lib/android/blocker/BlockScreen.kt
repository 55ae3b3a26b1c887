/*
 * Waits the given delay, then shows a fullscreen activity hosting BlockUserFragment over the
 * current activity, but only if blocking still applies and the user is not premium. Nothing
 * happens when no activity is current.
 */
package com.quanoria.android.apps.ads.lib.android.blocker

import analytics.Analytics
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.withStarted
import args.FragmentArguments
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager
import events.AnalyticsTag
import kotlinx.coroutines.delay

internal suspend fun UserActionBlockerImpl.blockScreen(delayMillis: Long) {
    delay(delayMillis)
    // Throws if no lifecycle manager instance exists.
    val manager = requireNotNull(LifecycleManager.instance)
    val activity = manager.currentActivity() ?: return
    val lifecycle = activity.lifecycle

    // Shows the blocking screen once the current activity is at least started
    lifecycle.withStarted {
        // Checked after both the delay and the started wait, so a change in between skips the
        // block.
        if (shouldBlock() && !UserActionBlockerImpl.isPremium()) {
            Analytics.log(AnalyticsTag.instance, "NoFillUserBlocked")
            with(activity) {
                startActivity(
                        Intent(this, FullscreenActivity::class.java)
                                .putExtras(
                                        FragmentArguments.create(
                                                BlockUserFragment::class,
                                                bundleOf()
                                        )
                                )
                )
            }
        }
    }
}

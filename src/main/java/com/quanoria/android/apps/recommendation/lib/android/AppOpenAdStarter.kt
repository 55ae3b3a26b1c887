/*
 * Each time the lifecycle reaches STARTED, fetches the current app open ad and passes it to the
 * viewer's appOpenListener.
 */
package com.quanoria.android.apps.recommendation.lib.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager
import k9.l_2

internal class AppOpenAdStarter(
    private val lifecycleHost: l_2,
    private val viewer: RecommendationViewerImpl,
) {
    suspend fun start() {
        (lifecycleHost as LifecycleManager).lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val appOpenAd = requireNotNull(LifecycleManager.instance).appOpenAd()
            // A null ad just skips this round; the next STARTED tries again.
            if (appOpenAd == null) {
                return@repeatOnLifecycle
            }
            viewer.appOpenListener.onAdReady(appOpenAd)
        }
    }
}

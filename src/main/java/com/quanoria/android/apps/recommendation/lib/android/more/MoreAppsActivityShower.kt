/*
 * Waits until appOpenAd's lifecycle is resumed, then launches FullscreenActivity hosting
 * RecommendationFragment with appsInfo as its argument.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment
import j9.b_2
import k4.y_2
import md.f_2

internal class MoreAppsActivityShower(
    private val appOpenAd: y_2,
    private val appsInfo: List<MoreAppsInfo>,
) {
    suspend fun show() {
        // Suspends until the lifecycle is at least RESUMED, then runs the block once; it throws if
        // the lifecycle is destroyed first.
        appOpenAd.lifecycle.withResumed {
            startFullscreen()
        }
    }

    private fun startFullscreen() {
        f_2.k(b_2.b, "ShowRecommendationView")
        val bundle = FullscreenActivity.createArguments(
            RecommendationFragment::class,
            bundleOf(
                "appsInfo" to appsInfo
            )
        )
        // appOpenAd serves as both the Context and the launcher; assigning flags replaces any
        // earlier ones.
        Intent(appOpenAd, FullscreenActivity::class.java)
            .apply { putExtras(bundle) }
            .apply { flags = Intent.FLAG_ACTIVITY_NO_ANIMATION }
            .apply(appOpenAd::startActivity)
    }
}

/*
 * Waits for a delay, then opens NoAdBlockUserFragment in a FullscreenActivity on top of the
 * current activity. This happens only if no-fill blocking applies and the user is not premium.
 * Both conditions are read inside withStarted, so they are checked when the activity is started,
 * which may be later than the end of the delay.
 */
package app.ui.ads

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.withStarted
import adblocking.BlockController
import app.ads2.AdsManager
import app.billing.AdsPolicy
import app.lifecycle.LifecycleManager
import app.navigation.fragmentExtras
import com.facebook.appevents.j_2
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import kotlinx.coroutines.delay

class ShowFullscreenIfNoFill(
    private val delayMillis: Long,
    private val adManager: BlockController,
) {
    suspend fun run() {
        delay(delayMillis)

        // LifecycleManager.instance must be set, or requireNotNull throws; with no current
        // activity, nothing is shown.
        val activity = requireNotNull(LifecycleManager.instance).getCurrentActivity()
            ?: return

        // Runs once the activity is at least started.
        activity.lifecycle.withStarted {
            // The fullscreen screen opens only when no-fill blocking is still due and the user is
            // not premium.
            if (adManager.isNoFillBlocked && !AdsPolicy.isPremium()) {
                j_2.y(AdsManager.getAppContext(), "NoFillUserBlocked")

                // The extras tell FullscreenActivity which fragment to host, here with an empty
                // argument bundle.
                val intent = Intent(activity, FullscreenActivity::class.java).apply {
                    putExtras(
                        fragmentExtras(NoAdBlockUserFragment::class, bundleOf())
                    )
                }

                activity.startActivity(intent)
            }
        }
    }
}

package app.ads5

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager
import kotlinx.coroutines.launch

/** Shows the preloaded app-open ad over the started activity, then counts the app starts anew. */
class BarometerFallbackBlock(
    private val activity: FragmentActivity,
    private val opener: AdOpener,
    private val unused: Any?,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            opener.adLoader.showPreloadedAd(activity).onSuccess {
                AdsManager.recordAdShown()
                opener.clickCounter.reset(null)
            }
        }
    }
}

/*
 * Loads one ad for the given request in the lifecycle owner's scope, caches the outcome and shows
 * it in an activity. preloadAd runs loadAd in a shared async job, so concurrent callers await the
 * same load, and it stores the outcome in preloadResult, which isAdReady reads. loadAndShowAd
 * waits a bounded time for that load before showing, while show and showPreloadedAd only show an
 * ad that is already ready. After a successful show the cache is cleared and schedulePreload
 * starts the next load.
 */
package app.ads.loader

import ads.controller.AdvertViewerConfigImpl
import ads.countdown.AdLoadJob
import R4.AdRequestBuilder
import R4.AdRequestWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.request.ApiRequest
import app.ads.result.AdFailure
import app.ads.result.AdResult
import app.ads2.AdsManager
import app.ads3.LoadedAd
import app.lifecycle.LifecycleManager
import app.support.util.showFragmentWithText
import com.quanoria.android.apps.ads.lib.android.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import kotlin.time.Duration

class AdLoader(private val request: ApiRequest) {
    /**
     * Construction throws if LifecycleManager.instance is null, and every load runs in that
     * owner's lifecycleScope, so it is cancelled when that lifecycle is destroyed.
     */
    private val scope =
        (LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null."))
            .lifecycleOwner.lifecycleScope

    /**
     * Holds the running load, or null once it completes.
     */
    private var preloadJob: Deferred<Result<LoadedAd>>? = null
    /**
     * Holds the last load's outcome, failures included; it is cleared after a successful show.
     */
    private var preloadResult: Result<LoadedAd>? = null

    // Each outcome is reported, as the banner's are, for the no-fill block.
    private suspend fun loadAd(request: ApiRequest): Result<LoadedAd> =
        request(AdRequestWrapper(AdRequestBuilder().builder.build()))
            .also { AdsManager.recordLoadResult(request.getAdType(), it.exceptionOrNull() as? Exception) }

    private suspend fun preloadAd(): Result<Unit> {
        // Join a preload that is still running instead of starting another one
        val running = preloadJob?.takeIf { it.isActive }
        if (running != null) {
            // A caller that joins gets the shared outcome but leaves storing it to the caller that
            // started the job.
            return runCatching {
                running.await().getOrThrow()
                Unit
            }
        }
        val job = scope.async { loadAd(request) }
        // Runs on success, failure and cancellation alike, so a finished job is never joined
        // again.
        job.invokeOnCompletion { preloadJob = null }
        preloadJob = job
        val result = job.await()
        preloadResult = result
        return result.map { }
    }

    /**
     * Returns the launched Job, or null when ads are disabled or an unexpired ad is already
     * cached.
     */
    fun schedulePreload() =
        if (AdsManager.getSdkConfig().isEnabled() && !isAdReady()) {
            scope.launch { preloadAd() }
        } else null

    fun isAdReady(): Boolean {
        // False when nothing is cached, when the last load failed or when the cached ad has
        // expired.
        return preloadResult?.getOrNull()?.isExpired() == false
    }

    suspend fun loadAndShowAd(activity: FragmentActivity): Result<Boolean> {
        val message = activity.getString(R.string.loadingAd)
        showFragmentWithText(activity, "AdLoader", message)
        val start = Clock.System.now()
        val result = runCatching {
            if (!isAdReady()) {
                var preloadOutcome: Result<Unit>? = null
                // Give the preload a bounded amount of time to finish
                withTimeoutOrNull((AdsManager.getSdkConfig().config as AdvertViewerConfigImpl).loadTimeout) {
                    preloadOutcome = preloadAd()
                }
                (preloadOutcome ?: throw IllegalArgumentException("Required value was null.")).getOrThrow()
            }
            val ad = (preloadResult ?: throw IllegalArgumentException("Required value was null.")).getOrThrow()
            // Keep the loading indicator visible for at least the configured duration
            val remaining: Duration = start - Clock.System.now() +
                (AdsManager.getSdkConfig().config as AdvertViewerConfigImpl).preloadDelay
            if (remaining > Duration.ZERO) {
                delay(remaining)
            }
            ad.show(activity).getOrThrow()
        }
        // Launched whether showing succeeded or failed.
        activity.lifecycleScope.launch {
            AdLoadJob(activity).run()
        }
        if (result.isSuccess) {
            preloadResult = null
            schedulePreload()
        }
        return result
    }

    /** Shows the preloaded ad in the current activity and tells callback what came of it. */
    suspend fun show(callback: (AdResult) -> Unit) {
        val format = request.getAdType()
        // Reports the missing activity through the callback and returns without showing.
        val activity = AdsManager.getActivity() ?: return callback(AdFailure(format, "Activity is null"))
        showPreloadedAd(activity)
            .onSuccess { AdsManager.recordAdShown(); callback(AdResult(format, it)) }
            .onFailure { callback(AdFailure(format, it)) }
    }

    suspend fun showPreloadedAd(activity: FragmentActivity): Result<Boolean> = runCatching {
        // Throws inside runCatching, so the caller gets a failed result.
        if (!isAdReady()) throw IllegalArgumentException("No preloaded ad")
        val ad = (preloadResult ?: throw IllegalArgumentException("Required value was null."))
            .getOrThrow()
        ad
            .show(activity)
            .getOrThrow()
            .also {
                preloadResult = null
                schedulePreload()
            }
    }
}

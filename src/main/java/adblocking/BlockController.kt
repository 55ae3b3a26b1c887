package adblocking

import R4.AdLoadError as AdLoadFailure
import adlimits.AdLimits
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.result.AdFormat
import app.ads2.AdsManager
import app.lifecycle.LifecycleManager
import app.log.AppLogger
import app.ui.ads.NoAdBlockUserFragment as BlockingFragment
import app.ui.ads.ShowFullscreenIfNoFill
import com.facebook.appevents.j_2
import halo.ads.consent.ConsentManager2
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Blocks the app with a full-screen notice when every ad load ends in "no fill" although consent
 * was given. The block role of the R8-merged app.ads.internal.AdSupportController, taken out with
 * its members; app.ui.ads.Defaults holds the one instance.
 */
class BlockController {
    /** The last load result of each format, in the order first recorded (AdsManager.recordLoadResult). */
    val loadResults = LinkedHashMap<AdFormat, LoadResult>()

    /** The running countdown to the block screen, or null. */
    var countdownJob: Job? = null

    /** Whether each recorded load brought an ad, in the order of loadResults. */
    fun loadFlags(): List<Boolean> = loadResults.values.map { it.error == null }

    companion object {
        @JvmStatic
        fun isFragmentAttached(): Boolean {
            val activity = LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null.")
            val activities = activity.getFragmentActivities()
            val arrayList = ArrayList<Any>()
            for (item in activities) {
                val fragmentActivity = item as FragmentActivity
                val fragments = fragmentActivity.supportFragmentManager.fragments
                arrayList.addAll(fragments.map { it::class })
            }
            return arrayList.toSet().contains(BlockingFragment::class)
        }
    }

    /**
     * True only if the SDK is initialised, the settings are enabled and consent status is 3. The
     * map must also hold a result for as many formats as are configured and load unprompted, every
     * recorded result must be an AdLoadFailure, and the first false load flag must meet a failure with code 3 or 9 whose
     * message mentions "fill".
     */
    val isNoFillBlocked: Boolean
        get() {
            if (!AdsManager.initDone.get()) {
                return false
            }
            if (!AdsManager.getSdkConfig().isEnabled()) {
                return false
            }
            val consentInfo = ConsentManager2.getConsentInformation2()
            // Consent info that is not updated yet counts as status 0.
            val consentStatus = consentInfo.getConsentStatus()
            if (consentStatus != 3) {
                return false
            }
            val map = this.loadResults
            val size = map.keys.size
            val sdkState = AdsManager.getSdkConfig()
            // These are the formats the SDK is configured for, and they set the number of results
            // required.
            val formats = buildSet {
                if (sdkState.isTestMode()) {
                    addAll(AdFormat.entries)
                } else {
                    val units = sdkState.admobConfig
                    if (units.rewardedId != null) {
                        add(AdFormat.RewardedAd)
                    }
                    if (units.bannerId != null) {
                        add(AdFormat.BannerAd)
                    }
                    if (units.rewardedInterstitialId != null) {
                        add(AdFormat.RewardedInterstitialAd)
                    }
                    if (units.interstitialId != null) {
                        add(AdFormat.InterstitialAd)
                    }
                    if (units.openId != null) {
                        add(AdFormat.OpenAd)
                    }
                }
            }
            if (size < AdLimits.forFormats(formats).requiredCount()) {
                return false
            }
            // Formats that failed for a reason other than an ad load error.
            val arrayList = ArrayList<Any>()
            for (format in AdFormat.entries) {
                val loadResult = map[format] as LoadResult? ?: continue
                val failure = loadResult.error as? AdLoadFailure
                if (failure == null) {
                    arrayList.add(format)
                }
            }
            // Any recorded result without an AdLoadFailure, including a success, rules out
            // blocking.
            if (arrayList.toSet().isNotEmpty()) {
                return false
            }
            val settings = this
            if (settings.loadFlags().isEmpty()) {
                return false
            }
            val list2 = settings.loadFlags()
            if (list2.isEmpty()) {
                return false
            }
            for (flag in list2) {
                // Only the first false flag is examined because the method returns inside the
                // loop. If all flags are true, the result is false.
                if (!(flag as Boolean)) {
                    val arrayList2 = ArrayList<Any>()
                    for (format in AdFormat.entries) {
                        val loadResult = map[format] as LoadResult? ?: continue
                        val failure = loadResult.error as? AdLoadFailure
                        if (failure != null) {
                            val adError = failure.error
                            if (adError != null && (adError.getCode() == 3 || adError.getCode() == 9)) {
                                // Lowercasing with Locale.ROOT keeps the match locale-independent,
                                // so "No Fill" matches too.
                                val message = adError.getMessage().lowercase(Locale.ROOT)
                                if (message.contains("fill")) {
                                    arrayList2.add(format)
                                }
                            }
                        }
                    }
                    return arrayList2.toSet().isNotEmpty()
                }
            }
            return false
        }

    /**
     * If the block state already matches whether the blocking fragment is shown, any pending
     * countdown is cancelled. If blocking is no longer due, the shown block is removed. Otherwise
     * a countdown starts.
     */
    fun updateScreenBlock() {
        val blocked = isNoFillBlocked
        val attached = isFragmentAttached()
        if (blocked == attached) {
            val job = this.countdownJob
            job?.cancel(null)
            this.countdownJob = null
            return
        }
        if (!blocked) {
            j_2.y(AdsManager.getAppContext(), "NoFillUserUnblocked")
            val activity = LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null.")
            val activities = activity.getFragmentActivities()
            val index = activities.indexOfFirst { item ->
                (item as FragmentActivity).supportFragmentManager.fragments
                    .map { it::class }
                    .contains(BlockingFragment::class)
            }
            val number: Int? = if (index >= 0) index else null
            if (number != null) {
                val activity2 = LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null.")
                // Finishes the activity holding the fragment and every one after it. Example: four
                // activities with the fragment at index 1 finish indices 1 to 3.
                for (item in activity2.getFragmentActivities().drop(number)) {
                    (item as FragmentActivity).finish()
                }
            }
            return
        }
        val job = this.countdownJob
        if (job == null || !job.isActive) {
            val duration = 5.toDuration(DurationUnit.SECONDS)
            val message = "Screen will be blocked in $duration"
            val logBuffer = AppLogger.instance
            val line = "[W] " + message.replace("\n", " ")
            logBuffer.recordLine("halo_ads_lib", line)
            Log.w("halo_ads_lib", line)
            val activity = LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null.")
            // The job runs in the tracker's lifecycle scope, so it is cancelled when that owner is
            // destroyed. It is kept for later cancellation.
            this.countdownJob = activity.lifecycleOwner.lifecycleScope.launch { ShowFullscreenIfNoFill(duration.inWholeMilliseconds, this@BlockController).run() }
        }
    }
}

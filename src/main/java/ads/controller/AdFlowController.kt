/*
 * Builds the app's ad loaders and connects them to the activity lifecycle, dialog results and the
 * two ad-showing entry points. On construction it registers an AdOpener at OrderedPriority(0.1)
 * and the consent manager at 0.99 as app start listeners, adds itself and the consent manager as
 * activity-created listeners, subscribes to the consent manager and starts a preload. For each
 * created activity it tracks the resumed activity for the ads SDK and routes dialog results, by
 * fragment tag, to the loader or gate that opened the dialog. loadInterstitial and
 * showRewardedInterstitial check SDK config, preferences and click counters, then report a failure
 * through the callback, show an ad or open a countdown dialog.
 */
package ads.controller

import ads.countdown.CountdownDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.BannerAdManager
import app.ads5.AdOpenUseCase
import app.ads5.AdOpener
import app.ads.internal.AdUnitKeys
import app.ads.internal.ClickCounter
import app.ads.loader.AdLoader
import app.ads4.AdPreloadGate
import app.ads.result.AdError
import app.ads.result.AdFailure
import app.ads.result.AdFormat
import app.ads.result.AdResult
import app.ads2.AdsManager as AdsSdk
import app.ads3.AdLoader as AdUnitSource
import app.ads4.onCountdownResult
import app.ads4.onSuccessDialogResult
import halo.ads.consent.ConsentManager2 as ConsentManager
import app.lifecycle.ActivityCreatedListener
import app.lifecycle.LifecycleManager
import app.lifecycle.OrderedPriority
import app.rewarded.RewardedAdHandler
import app.rewarded.RewardedAdLoader
import app.ui.registerDialogResultListener
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Central controller for interstitial, rewarded and rewarded interstitial ads.
 *
 * Responsibilities:
 * - Create the ad loaders
 * - Register the app open ad and the consent manager as app start listeners
 * - Register the ad dialog result listeners of each activity
 * - Load and show rewarded, interstitial and rewarded interstitial ads
 */
class AdFlowController : ActivityCreatedListener {
    /**
     * Loader over AdUnitSource(0); it is passed into AdUnitKeys, whose members
     * showRewardedInterstitial reads, and startAppStartFlow preloads it.
     */
    val interstitialCache = AdLoader(AdUnitSource(0))

    /**
     * Used only through the AdPreloadGate below.
     */
    val rewardedCache = AdLoader(AdUnitSource(1))

    /**
     * Shared by interstitialLoader and rewardedLoader, so both operate on the same cache.
     */
    val rewardedInterstitialCache = AdLoader(AdUnitSource(2))

    /**
     * Backs the app start AdOpener rather than any of the show methods here.
     */
    val removeAdsRewardCache = AdLoader(AdOpenUseCase())

    val adEventStatus = BannerAdManager()

    /**
     * Receives the success and countdown dialog results routed in onActivityCreated.
     */
    val rewardedInterstitialTracker =
        AdPreloadGate(rewardedCache)

    val adUnitKeys =
        AdUnitKeys(
            rewardedInterstitialTracker,
            interstitialCache,
            ClickCounter("InterstitialKey"),
            ClickCounter("RewardedInterstitialKey")
        )

    /**
     * Preloaded in init and handed two of the success dialog results.
     */
    val interstitialLoader =
        RewardedAdLoader(rewardedInterstitialCache)

    val rewardedLoader =
        RewardedAdHandler(rewardedInterstitialCache)

    /** Kept here: LifecycleManager holds app start listeners only weakly. */
    val appStartAdManager = AdOpener(removeAdsRewardCache)

    /**
     * Each requireNotNull throws IllegalArgumentException if LifecycleManager has no instance yet,
     * so it must exist before this controller is built.
     */
    init {
        requireNotNull(LifecycleManager.instance).registerAppStartListener(
            appStartAdManager, OrderedPriority(0.1)
        )

        requireNotNull(LifecycleManager.instance).activityCreatedListeners.add(this)

        val consent = ConsentManager.instance

        requireNotNull(LifecycleManager.instance).registerAppStartListener(
            consent, OrderedPriority(0.99)
        )

        requireNotNull(LifecycleManager.instance).activityCreatedListeners.add(consent)

        consent.listeners.add(this)

        // Runs in the LifecycleManager owner's scope, so the preload is tied to that owner and not
        // to any single activity.
        requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch {
            interstitialLoader.preload()
        }
    }

    /** The ads SDK shows its ads over the activity resumed last. */
    private fun onActivityResumed(activity: FragmentActivity) {
        // A WeakReference keeps the SDK from holding a destroyed activity in memory.
        AdsSdk.resumedActivity = java.lang.ref.WeakReference(activity)
    }


    override fun onActivityCreated(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            showRewardedDialogCoroutine(activity)
        }

        activity.lifecycleScope.launch {
            // repeatOnLifecycle reruns the block on every entry into RESUMED, so the reference is
            // refreshed on each resume, not only the first.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                onActivityResumed(activity)
            }
        }

        // Results are matched by tag string; a dialog shown under a different tag reaches none of
        // these handlers.
        registerDialogResultListener(activity, "RewardedAdDialog") { result ->
            rewardedLoader.onDialogResult(result)
        }

        registerDialogResultListener(activity, "FeatureRewardedSuccessDialog") { result ->
            interstitialLoader.onSuccessDialogResult(result)
        }

        registerDialogResultListener(activity, "RewardedInterstitialAdSuccessDialog") { result ->
            rewardedInterstitialTracker.onSuccessDialogResult(result)
        }

        registerDialogResultListener(activity, "RemoveAdsRewardedSuccessDialog") { result ->
            interstitialLoader.onSuccessDialogResult(result)
        }

        registerDialogResultListener(activity, "AdCountdownDialog") { result ->
            rewardedInterstitialTracker.onCountdownResult(result)
        }
    }


    fun startAppStartFlow() {
        requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch {
            interstitialCache.schedulePreload()
        }
    }


    /**
     * Loads through rewardedLoader and reports an unavailable reason as an AdFormat.RewardedAd
     * failure.
     */
    fun loadInterstitial(
        callback: (AdResult) -> Unit,
        immediateLaunch: Boolean
    ) {
        // Read once, so whether the success dialog is shown is fixed when the call starts.
        val showSuccessDialog = AdsSdk.getSdkConfig().showRewardedSuccessDialog

        // Every result, failures included, is passed to showSuccessDialog before the caller's
        // callback.
        val onResult: (AdResult) -> Unit = { result ->
            if (showSuccessDialog) {
                interstitialLoader.showSuccessDialog(result)
            }

            callback(result)
        }

        // When the SDK reports ads unavailable, the failure is delivered synchronously and nothing
        // is loaded.
        AdsSdk.getSdkConfig().adsUnavailableReason?.let {
            onResult(AdFailure(AdFormat.RewardedAd, it))

            return
        }

        requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch {
            rewardedLoader.load(immediateLaunch, onResult)
        }
    }


    /**
     * The callback gets no result, so the caller learns only that the flow finished, not whether
     * an ad was shown.
     */
    fun showRewardedInterstitial(
        arg: String?,
        requiredClicks: Int?,
        callback: () -> Unit
    ) {
        val result: (AdResult) -> Unit = { callback() }

        val keys = adUnitKeys

        // When this preference is true, click counting is skipped for this call.
        val showInterstitialKey = AdsSdk.getPreferences().snapshot()[AdsSdk.showInterstitialKey] ?: false

        val adLoader = keys.adLoader

        val interstitialCounter = keys.interstitialCounter

        // Yields the first failure found: click shortfall, then the ad interval description, then
        // the unavailable reason, then no ready ad. Null means the ad may be shown.
        val reason = run {
            if (!showInterstitialKey) {
                // Every call counts as a click; the count goes back to 0 when the ad is shown.
                val counter = interstitialCounter.increment(arg)

                // The required clicks are scaled by the configured multiplier
                val required = (AdsSdk.getSdkConfig().clickMultiplier * (requiredClicks ?: 6)).roundToInt()

                if (counter < required) {
                    return@run "Not enough clicks to show ad Counter=$counter, RequiredClicks=$required"
                }
            }

            AdsSdk.describeAdInterval()
                ?: AdsSdk.getSdkConfig().adsUnavailableReason
                ?: if (!adLoader.isAdReady()) "No preloaded ad" else null
        }

        // Any refusal schedules a preload so a later call may find an ad ready, then reports an
        // InterstitialAd failure.
        if (reason != null) {
            adLoader.schedulePreload()

            result(AdFailure(AdFormat.InterstitialAd, reason))

            return
        }

        // The preference is read again here; when it was true, no click was counted and the
        // counter is left as is.
        if (!(AdsSdk.getPreferences().snapshot()[AdsSdk.showInterstitialKey] ?: false)) {
            interstitialCounter.reset(arg)
        }

        // The flag is consumed, so the next call counts clicks again.
        AdsSdk.getPreferences().edit {
            put(AdsSdk.showInterstitialKey, false)
        }

        val previousCallback = keys.preloadGate

        // The countdown path is considered only while the reduced-ads feature is locked.
        if (!AdsSdk.getSdkConfig().reducedAdsFeature.isUnlocked(null)) {
            val rewardedInterstitialCounter = keys.rewardedInterstitialCounter

            // The counter grows in the show callback below each time an interstitial is actually
            // shown. Example: with interstitialsToShowRewardedInterstitial 3, the call after the
            // third shown interstitial opens the countdown instead.
            if (rewardedInterstitialCounter.count(arg) >= AdsSdk.getSdkConfig().interstitialsToShowRewardedInterstitial &&
                previousCallback.getBlockReason() == null
            ) {
                // Reset before the activity check, so a null activity still uses up the earned
                // count.
                rewardedInterstitialCounter.reset(arg)

                val activity = AdsSdk.getActivity()

                if (activity == null) {
                    result(
                        AdError(AdFormat.RewardedInterstitialAd, Error("Activity is null"))
                    )

                    return
                }

                previousCallback.getBlockReason()?.let {
                    result(AdFailure(AdFormat.RewardedInterstitialAd, it))

                    return
                }

                // A result still pending in the gate is finished with an error before the new
                // callback replaces it, so that earlier caller is not left waiting.
                previousCallback.deliverResult(AdError(AdFormat.RewardedInterstitialAd, Error("Other ad appeared")))

                // The gate holds the result until the countdown dialog's outcome arrives through
                // the AdCountdownDialog listener registered in onActivityCreated.
                previousCallback.pendingCallback = result

                val args = bundleOf(
                    "duration" to AdsSdk.getSdkConfig().admobConfig.adReductionDuration.toString()
                )

                val fragmentManager = activity.supportFragmentManager

                // An existing dialog under this tag is shown again with its earlier arguments, and
                // the new duration is not applied to it.
                val dialog = fragmentManager.findFragmentByTag("AdCountdownDialog") as CountdownDialog?

                if (dialog != null) {
                    dialog.showDialog(
                        fragmentManager, activity, "AdCountdownDialog"
                    )
                } else {
                    // A new dialog is created through its no-argument constructor and given the
                    // duration before it is shown.
                    CountdownDialog::class.java.getDeclaredConstructor().newInstance().apply {
                        arguments = args

                        showDialog(
                            fragmentManager, activity, "AdCountdownDialog"
                        )
                    }
                }

                // No interstitial is shown in the same call that opened the countdown.
                return
            }
        }

        previousCallback.loader.schedulePreload()

        requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch {
            // Only a result marked shown counts toward the rewarded interstitial offer, and every
            // result is forwarded.
            keys.adLoader.show { shown ->
                // Interstitials shown count toward the offer to reduce ads.
                if (shown.shown) keys.rewardedInterstitialCounter.increment(arg)
                result(shown)
            }
        }
    }
}

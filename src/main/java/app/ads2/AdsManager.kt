package app.ads2

import ads.controller.AdFlowController
import adblocking.LoadResult
import adsconfig.AdsConfiguration
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.internal.AdsController
import app.ads.result.AdFormat
import app.ads.internal.booleanPrefKey
import app.ads.internal.longPrefKey
import app.datastore.DataStoreRegistry
import app.datastore.internal.PrefsStore
import app.lifecycle.LifecycleManager
import app.ui.ads.Defaults
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The ads library's entry point: its configuration, the controller the screens call and the
 * storage of its counters.
 */
object AdsManager {
    @JvmField
    var configuration: AdsConfiguration? = null

    @JvmField
    var controller: AdsController? = null

    /** The flow controller that shows interstitial and rewarded ads before the screens' actions. */
    @JvmField
    var adsConfig: AdFlowController? = null

    @JvmField
    val initDone = AtomicBoolean(false)

    /** Set when an app-open ad was missed; the next interstitial then skips the click count once. */
    @JvmField
    val showInterstitialKey = booleanPrefKey("ShowInterstitial")

    private val lastAdTimeKey = longPrefKey("LastFullscreenAdTime")

    /** Keeps each format's last load outcome (null for a loaded ad, else the error) for the no-fill block. */
    fun recordLoadResult(format: AdFormat, error: Exception?) {
        val blocker = Defaults.throttle
        blocker.loadResults[format] = LoadResult(error)
        blocker.updateScreenBlock()
    }

    fun requireConfiguration(): AdsConfiguration = requireNotNull(configuration)

    /** The configuration, null until App.onCreate set it up. */
    val instance: AdsConfiguration?
        get() = configuration

    fun current(): AdsConfiguration = requireNotNull(instance)

    @JvmStatic
    fun getSdkConfig(): AdsConfiguration = requireConfiguration()

    @JvmStatic
    fun getAppContext(): Context = requireNotNull(LifecycleManager.instance).application

    /** The activity resumed last, where full-screen ads show. */
    var resumedActivity: WeakReference<FragmentActivity>? = null

    @JvmStatic
    fun getActivity(): FragmentActivity? =
        resumedActivity?.get()?.takeUnless { it.isDestroyed } ?: LifecycleManager.instance?.getCurrentActivity()

    @JvmStatic
    fun getPreferences(): PrefsStore = DataStoreRegistry.getOrCreateStore(getAppContext(), "halo_ads_lib")

    /** Called when a full-screen ad was shown; the minimum gap runs from here. */
    fun recordAdShown() {
        getPreferences().edit { put(lastAdTimeKey, Clock.System.now().toEpochMilliseconds()) }
    }

    /** Why the minimum time between two full-screen ads blocks one now, or null. */
    @JvmStatic
    fun describeAdInterval(): String? {
        val last = getPreferences().snapshot()[lastAdTimeKey] ?: return null
        val passed = Clock.System.now() - Instant.fromEpochMilliseconds(last)
        val minTime = requireConfiguration().admobConfig.minTimeBetweenAd
        return if (passed < minTime) "Min time between ads not passed TimePassed=$passed, MinTime=$minTime" else null
    }
}

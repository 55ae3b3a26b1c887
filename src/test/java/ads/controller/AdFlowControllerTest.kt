package ads.controller

import admob.AdmobIds
import com.quanoria.android.barometer.altimeter.App
import adsconfig.AdsConfiguration
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.AdmobConfig
import app.ads.internal.AdsController
import app.ads.internal.AdsState
import app.ads2.AdsManager
import app.datastore.internal.PrefsStore
import app.lifecycle.LifecycleManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import features.FeatureKey
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.internal.longPrefKey
import app.ads.result.AdResult
import app.billing.AdsPolicy
import app.deleterange.HistoryViewModel
import app.rewarded.PresentationData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFlowControllerTest {
    private lateinit var controller: AdFlowController

    /** Configures the ads as App.onCreate does, with the given state, and opens an activity. */
    private fun start(state: AdsState, minGap: Duration = 10.seconds) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrefsStore.stores.clear()
        MobileAds.shown.clear()
        MobileAds.loadError = null
        if (LifecycleManager.instance == null) LifecycleManager.instance = LifecycleManager(app)
        AdsManager.configuration = AdsConfiguration().apply {
            this.state = state
            admobConfig = AdmobConfig(
                "interstitial", "rewardedInterstitial", "open", "banner", "rewarded", emptyList(),
                0.5.seconds, 10.seconds, minGap, 24.hours, 24.hours, 24.hours, {}, AdmobIds(),
            )
            reducedAdsFeature = FeatureKey("ReducedAds")
            adsFreeFeature = FeatureKey("AdsFree")
            config = InternalBuilder(this, App.openPremium).build()
        }
        AdsManager.controller = AdsController()
        AdsManager.requireConfiguration().start()
        controller = requireNotNull(AdsManager.adsConfig)
        // The app's theme, which the ads dialogs need.
        activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.quanoria.android.barometer.altimeter.R.style.Theme_App) }.setup().get()
        idle()
    }

    private lateinit var activity: FragmentActivity

    /** The app comes to the foreground: LifecycleManager runs the app start listeners. */
    private fun appStart() {
        requireNotNull(LifecycleManager.instance).onStart(ProcessLifecycleOwner.get())
        idle()
    }

    /** The end of a feature's window, in hours from now. */
    private fun hoursLeft(feature: FeatureKey): Long =
        ((AdsManager.getPreferences().snapshot()[longPrefKey("FeatureUntil_${feature.name}_")] ?: 0L) -
            System.currentTimeMillis() + 60_000) / 3_600_000

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps an ad-gated action once; gives whether the action ran. */
    private fun tap(): Boolean {
        var ran = false
        controller.showRewardedInterstitial(null, null) { ran = true }
        idle()
        return ran
    }

    @After
    fun tearDown() {
        ConsentInformation.consentRequired = false
        LifecycleManager.instance = null
        AdsManager.adsConfig = null
        AdsManager.initDone.set(false)
    }

    @Test
    fun interstitialShowsOnTheSixthClickThenWaitsForTheMinimumGap() {
        start(AdsState.Release)
        repeat(5) { assertEquals(true, tap()) }
        assertEquals(emptyList<String>(), MobileAds.shown)
        // The sixth click shows the preloaded interstitial, and the action still runs after it.
        assertEquals(true, tap())
        assertEquals(listOf("Interstitial"), MobileAds.shown)
        // Six more clicks within the 10 s minimum gap show nothing.
        repeat(6) { assertEquals(true, tap()) }
        assertEquals(listOf("Interstitial"), MobileAds.shown)
    }

    @Test
    fun paidUserSeesNoInterstitial() {
        start(AdsState.NoAds)
        repeat(12) { assertEquals(true, tap()) }
        assertEquals(emptyList<String>(), MobileAds.shown)
    }

    @Test
    fun reducedAdsNeedThreeTimesTheClicks() {
        start(AdsState.Release)
        AdsManager.requireConfiguration().reducedAdsFeature.unlock(24.hours)
        repeat(17) { tap() }
        assertEquals(emptyList<String>(), MobileAds.shown)
        tap()
        assertEquals(listOf("Interstitial"), MobileAds.shown)
    }

    @Test
    fun noFillMeansNoAdAndTheActionStillRuns() {
        start(AdsState.Release)
        MobileAds.loadError = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
        repeat(6) { assertEquals(true, tap()) }
        assertEquals(emptyList<String>(), MobileAds.shown)
    }

    @Test
    fun reduceAdsAfterSixInterstitialsCountdownThenRewardedInterstitialReducesFor24Hours() {
        start(AdsState.Release, minGap = 0.seconds)
        repeat(41) { tap() }
        assertEquals(List(6) { "Interstitial" }, MobileAds.shown)
        // The next due interstitial is replaced by the countdown dialog; the action waits for it.
        assertEquals(false, tap())
        // The 5 s countdown ran out, the rewarded interstitial played and its success dialog is up.
        assertEquals("RewardedInterstitial", MobileAds.shown.last())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RewardedInterstitialAdSuccessDialog") != null)
        assertEquals(24L, hoursLeft(AdsManager.getSdkConfig().reducedAdsFeature))
    }

    @Test
    fun removeAdsForNHoursFromSettingsStopsAdsFor24Hours() {
        start(AdsState.Release)
        var result: AdResult? = null
        controller.loadInterstitial({ result = it }, true)
        // The loading dialog stays for the config's preload delay (0.5 s) before the ad shows.
        shadowOf(Looper.getMainLooper()).idleFor(0.2.seconds.toJavaDuration())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AdLoader") != null)
        assertEquals(emptyList<String>(), MobileAds.shown)
        shadowOf(Looper.getMainLooper()).idleFor(1.seconds.toJavaDuration())
        assertEquals(listOf("Rewarded"), MobileAds.shown)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("AdLoader"))
        assertEquals(true, result?.shown)
        assertEquals(24L, hoursLeft(AdsManager.getSdkConfig().adsFreeFeature))
        repeat(12) { assertEquals(true, tap()) }
        assertEquals(listOf("Rewarded"), MobileAds.shown)
    }

    @Test
    fun rewardedUnlockOpensTheLockedHistoryFor24HoursThenLocksItAgain() {
        start(AdsState.Release)
        // As the history's Unlock button does (HistoryViewModel.unlockFeature), with the success dialog.
        activity.lifecycleScope.launch {
            controller.interstitialLoader.unlockFeature(PresentationData(HistoryViewModel.FEATURE_KEY, false, true) {})
        }
        shadowOf(Looper.getMainLooper()).idleFor(1.seconds.toJavaDuration())
        assertEquals(listOf("Rewarded"), MobileAds.shown)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("FeatureRewardedSuccessDialog") != null)
        // The history's lock rule: unpaid, yet unlocked.
        assertEquals(true, AdsPolicy.isUnlocked())
        val key = longPrefKey("FeatureUntil_UnlockedFeature_${HistoryViewModel.FEATURE_KEY}")
        val end = requireNotNull(AdsManager.getPreferences().snapshot()[key])
        assertEquals(24L, (end - System.currentTimeMillis() + 60_000) / 3_600_000)
        // 24 h later the window has ended and the history is locked again.
        AdsManager.getPreferences().edit { put(key, end - 24.hours.inWholeMilliseconds) }
        assertEquals(false, AdsPolicy.isUnlocked())
    }

    @Test
    fun appOpenAdShowsOnTheFourthStart() {
        start(AdsState.Release)
        // LifecycleManager holds the app start listeners weakly: the open-ad listener must outlive a GC.
        System.gc()
        repeat(3) { appStart() }
        assertEquals(emptyList<String>(), MobileAds.shown)
        appStart()
        assertEquals(listOf("AppOpen"), MobileAds.shown)
    }

    @Test
    fun aStartWithNoOpenAdReadyLetsTheNextInterstitialSkipTheClicks() {
        start(AdsState.Release)
        // The open ad finds no fill at this start: AdOpener sets the show-interstitial switch.
        MobileAds.loadError = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
        appStart()
        MobileAds.loadError = null
        tap()
        assertEquals(true, tap())
        assertEquals(listOf("Interstitial"), MobileAds.shown)
    }

    @Test
    fun consentFormShowsAtStartWhenRequired() {
        ConsentInformation.consentRequired = true
        ConsentInformation.formsShown = 0
        start(AdsState.Release)
        assertEquals(false, AdsManager.getSdkConfig().isEnabled())
        appStart()
        assertEquals(1, ConsentInformation.formsShown)
        assertEquals(true, AdsManager.getSdkConfig().isEnabled())
    }
}

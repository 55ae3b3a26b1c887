package ads.controller

import admob.AdmobIds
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
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import org.junit.After
import org.junit.Assert.assertEquals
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
    private fun start(state: AdsState) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrefsStore.stores.clear()
        MobileAds.shown.clear()
        MobileAds.loadError = null
        if (LifecycleManager.instance == null) LifecycleManager.instance = LifecycleManager(app)
        AdsManager.configuration = AdsConfiguration().apply {
            this.state = state
            admobConfig = AdmobConfig(
                "interstitial", "rewardedInterstitial", "open", "banner", "rewarded", emptyList(),
                0.5.seconds, 10.seconds, 10.seconds, 24.hours, 24.hours, 24.hours, {}, AdmobIds(),
            )
            reducedAdsFeature = FeatureKey("ReducedAds")
            adsFreeFeature = FeatureKey("AdsFree")
        }
        AdsManager.controller = AdsController()
        AdsManager.requireConfiguration().start()
        controller = requireNotNull(AdsManager.adsConfig)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        idle()
    }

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
}

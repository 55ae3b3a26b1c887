/*
 * Drives the ad stack through a full no-fill run under Robolectric. Static fakes of the ads and
 * consent SDKs fail every load, the configuration is started as the app starts it, and the main
 * looper is advanced by hand. After consent, the ad requests fail and a countdown opens the
 * fullscreen block screen. Its premium button sends the user to the main screen, and the first
 * load that fills again closes the block. The fakes, throttle results, lifecycle manager and ads
 * manager are static and outlive a test, so tearDown resets them.
 */
package adblocking

import admob.AdmobIds
import ads.controller.InternalBuilder
import adsconfig.AdsConfiguration
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.AdmobConfig
import app.ads.internal.AdsController
import app.ads.internal.AdsState
import app.ads.result.AdFormat
import app.ads2.AdsManager
import app.datastore.internal.PrefsStore
import app.lifecycle.LifecycleManager
import app.ui.ads.Defaults
import app.ui.ads.NoAdBlockUserFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.barometer.altimeter.App
import com.quanoria.android.barometer.altimeter.MainActivity
import com.quanoria.android.barometer.altimeter.R
import features.FeatureKey
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoFillBlockTest {
    /**
     * Advances the main looper's clock by whole seconds and runs every task that falls due within
     * them; 0 runs only what is already due.
     */
    private fun idleFor(seconds: Int) = shadowOf(Looper.getMainLooper()).idleFor(seconds.seconds.toJavaDuration())

    @After
    fun tearDown() {
        MobileAds.loadError = null
        ConsentInformation.consentRequired = false
        Defaults.throttle.loadResults.clear()
        LifecycleManager.instance = null
        AdsManager.adsConfig = null
        // Without this reset a later test would still see initDone true and this run's adsConfig.
        AdsManager.initDone.set(false)
    }

    @Test
    fun noFillOfEveryAdAfterConsentBlocksTheScreenAfterFiveSeconds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Emptied so no preferences stored by an earlier test carry over into this run.
        PrefsStore.stores.clear()
        // Every ad load answers "no fill"; the user lives where consent is asked.
        MobileAds.loadError = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
        ConsentInformation.consentRequired = true
        // Set before the configuration starts; the onStart calls below go through this same
        // instance.
        LifecycleManager.instance = LifecycleManager(app)
        // The ads configured as App.onCreate does.
        AdsManager.configuration = AdsConfiguration().apply {
            state = AdsState.Release
            admobConfig = AdmobConfig(
                "interstitial", "rewardedInterstitial", "open", "banner", "rewarded", emptyList(),
                0.5.seconds, 10.seconds, 10.seconds, 24.hours, 24.hours, 24.hours, {}, AdmobIds(),
            )
            reducedAdsFeature = FeatureKey("ReducedAds")
            adsFreeFeature = FeatureKey("AdsFree")
            config = InternalBuilder(this, App.openPremium).build()
        }
        AdsManager.controller = AdsController()
        AdsManager.requireConfiguration().start()
        // start() is what fills in adsConfig; requireNotNull fails at once if it did not.
        val controller = requireNotNull(AdsManager.adsConfig)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_App) }.setup().get()
        idleFor(0)
        // The app comes to the foreground: the consent form is shown and accepted.
        requireNotNull(LifecycleManager.instance).onStart(ProcessLifecycleOwner.get())
        idleFor(1)
        // The banner at the foot of the screen, an ad-gated action, the next app start (open ad)
        // and a rewarded ad: every load fails with no fill.
        val container = RelativeLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(container) })
        controller.adEventStatus.registerContainer(container)
        controller.showRewardedInterstitial(null, null) {}
        requireNotNull(LifecycleManager.instance).onStart(ProcessLifecycleOwner.get())
        controller.loadInterstitial({}, true)
        idleFor(1)
        // Every ad format except RewardedInterstitialAd must have a recorded load result here,
        // none missing and none extra.
        assertEquals(AdFormat.entries.toSet() - AdFormat.RewardedInterstitialAd, Defaults.throttle.loadResults.keys)

        // The 5 s countdown: nothing yet after 3 s, the block screen after 5.
        idleFor(3)
        assertNull(shadowOf(app).nextStartedActivity)
        // No activity was started after 3 s; 3 s more lie past the 5 s countdown, so the block
        // screen's intent is due now.
        idleFor(3)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, intent.component?.className)

        // The block screen shows the fragment with its three buttons; premium opens the main
        // screen's premium route.
        val screen = Robolectric.buildActivity(FullscreenActivity::class.java, intent)
            .also { it.get().setTheme(R.style.Theme_App) }.setup().get()
        // idleFor(0) lets the new screen's pending main-thread work run before its fragments are
        // read.
        idleFor(0)
        // single() fails unless the block screen holds exactly one fragment.
        val fragment = screen.supportFragmentManager.fragments.single() as NoAdBlockUserFragment
        fragment.requireView().requireViewById<Button>(com.quanoria.android.apps.ads.lib.android.R.id.premiumButton).performClick()
        idleFor(0)
        val premium = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, premium.component?.className)
        // The premium route is chosen by the show_subscription extra being true.
        assertTrue(premium.getBooleanExtra("show_subscription", false))

        // Ads fill again: the next load lifts the block and closes its screen.
        MobileAds.loadError = null
        controller.showRewardedInterstitial(null, null) {}
        idleFor(1)
        // isFinishing being true shows that the block screen was closed by that load, with no user
        // action.
        assertTrue(screen.isFinishing)
    }
}

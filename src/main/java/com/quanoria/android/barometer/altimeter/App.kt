/*
 * Sets up the process-wide singletons at application start: the notification channel, lifecycle
 * manager, Firebase flag, recommendation, billing, ads, mediation and remote messaging. Most steps
 * check that their singleton is still unset, so running setup twice throws
 * IllegalArgumentException instead of replacing an instance. The order matters:
 * LifecycleManager.instance must already exist, injected fields are only read after
 * super.onCreate, and the ads configuration is built, validated and stored on AdsManager before
 * the controller is created and started.
 */
package com.quanoria.android.barometer.altimeter

import app.di.HiltBaseApplication
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.u
import com.quanoria.android.bar.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import admob.AdmobIds
import ads.controller.InternalBuilder
import adsconfig.AdsConfiguration
import app.ads2.AdsManager
import app.ads.internal.AdmobConfig
import app.ads.internal.AdsController
import app.ads.internal.AdsState
import app.billing.AdsPolicy
import app.weather3.BillingRepository
import app.di.IntervalContinuation
import app.di.BillingReadyListener
import app.lifecycle.AppStartListener
import app.lifecycle.NoResult as DefaultStartResult
import app.lifecycle.LifecycleConfig
import app.lifecycle.LifecycleManager
import app.registry.AppRegistry
import app.registry.DefaultRegistryProvider
import features.FeatureKey
import firebase.FirebaseSetup
import libs.BillingLib
import libs.RecommendationLib
import mediation.AdsMediationCallbacks
import mediation.AdsMediations
import messaging.RemoteMessaging
import purchases.BillingManager
import app.connectivity.ConnectivityChecker
import app.barometer.autosave.NotificationsRepository
import app.devicelocation.DeviceLocationProvider

@HiltAndroidApp
class App : HiltBaseApplication(), u, AppStartListener {
    /**
     * These are filled by Hilt field injection, and because they are lateinit, reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billingRepository: BillingRepository
    @Inject
    lateinit var settingsStore: NotificationsRepository
    @Inject
    lateinit var appData: IntervalContinuation
    @Inject
    lateinit var firebaseUserDataProvider: DeviceLocationProvider
    @Inject
    lateinit var sessionTracker: ConnectivityChecker
    /**
     * Created once per App and added to BillingManager's listeners during onCreate, it keeps a
     * reference to this application.
     */
    private val purchaseStateListener = BillingReadyListener(this)

    /**
     * Returns the shared no-result value and does not use the activity.
     */
    override suspend fun onAppStart(activity: FragmentActivity) = DefaultStartResult

    override fun onCreate() {
        super.onCreate()

        AppRegistry.init(DefaultRegistryProvider(), this)

        try {
            // Notification channels exist only from API 26. The app_name string serves as both
            // channel id and name, so notifications must post to that same id. Any exception is
            // swallowed, so a failed channel setup never stops the rest of onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.app_name)
                val channel = NotificationChannel(
                    name,
                    name,
                    NotificationManager.IMPORTANCE_HIGH // Show notification at the top of the screen
                )
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }
        } catch (e: Exception) {
        }

        // LifecycleInitializer.create is what sets this instance. If it is still null,
        // requireNotNull throws and startup aborts.
        requireNotNull(LifecycleManager.instance).initialize(this, LifecycleConfig())

        // Firebase is marked initialized and keeps its current logger
        val firebaseLogger = FirebaseSetup.logger
        require(!FirebaseSetup.initialized) { "Firebase already initialized" }
        FirebaseSetup.initialized = true
        FirebaseSetup.logger = firebaseLogger

        require(RecommendationLib.instance == null) { "Recommendation lib already initialized" }
        RecommendationLib.instance = RecommendationLib { }

        // Fails fast when injection has not happened yet
        appData
        // BillingLib is created before BillingManager. The manager's callback forwards to
        // onBillingEvent, which does nothing.
        val onBillingEvent: () -> Unit = { }
        require(BillingLib.instance == null) { "Billing lib already initialized" }
        BillingLib.instance = BillingLib()
        BillingManager.instance = BillingManager(AdsPolicy.productIds) { onBillingEvent() }
        requireNotNull(BillingLib.instance)
        requireNotNull(BillingManager.instance).listeners.add(purchaseStateListener)

        // Both values are captured now. Because onCreate runs on the main thread, the launched
        // block runs only after onCreate returns. For example, adsDisabled false leads to
        // clearPurchases(true). The scope is never cancelled.
        val repository = billingRepository
        val adsDisabled = AdsPolicy.adsDisabled
        CoroutineScope(Dispatchers.Main).launch {
            repository.clearPurchases(!adsDisabled)
        }

        // This reads AdsPolicy.adsDisabled again: true gives NoAds, and false gives Release.
        val adsState = if(AdsPolicy.adsDisabled) {
            AdsState.NoAds
        } else {
            AdsState.Release
        }
        // Ad unit ids come from string resources. The rewarded interstitial id is kept outside
        // AdmobIds, and testDeviceIds stays empty.
        val admobIds = AdmobIds()
        val testDeviceIds = ArrayList<String>()
        admobIds.bannerId = getString(R.string.banner_id)
        admobIds.interstitialId = getString(R.string.interstitial_id)
        admobIds.rewardedId = getString(R.string.rewarded_id)
        admobIds.openId = getString(R.string.open_id)
        val rewardedInterstitialId = getString(R.string.rewarded_interstitial_id)
        admobIds.callback = { }
        // The arguments are positional, so the order of ids and durations must match AdmobConfig's
        // constructor exactly.
        val admobConfig = AdmobConfig(
            admobIds.interstitialId,
            rewardedInterstitialId,
            admobIds.openId,
            admobIds.bannerId,
            admobIds.rewardedId,
            testDeviceIds.toList(),
            0.5.seconds,
            10.seconds,
            10.seconds,
            24.hours,
            24.hours,
            24.hours,
            admobIds.callback,
            admobIds
        )

        require(AdsManager.controller == null) { "Ads already configured" }
        val configuration = AdsConfiguration()
        configuration.state = adsState
        configuration.admobConfig = admobConfig
        configuration.reducedAdsFeature = FeatureKey("ReducedAds")
        configuration.adsFreeFeature = FeatureKey("AdsFree")
        // Each check throws IllegalArgumentException with its message. The durations are read back
        // from admobConfig, so changing its arguments can fail startup here.
        require(!admobConfig.loadTimeout.isNegative()) { "loadTimeout has to be positive number" }
        require(!admobConfig.preloadDelay.isNegative()) { "preloadDelay has to be positive number" }
        val interstitialsToShowRewardedInterstitial = 6L
        require(interstitialsToShowRewardedInterstitial >= 0L) {
            "numberOfInterstitialToShowRewardedInterstitial has to be positive number"
        }
        val clicksToShowInterstitial = 6L
        require(clicksToShowInterstitial >= 0L) { "numberOfClicksToShowInterstitial has to be positive number" }
        require(!admobConfig.minTimeBetweenAd.isNegative()) { "minTimeBetweenAd to be positive number" }
        val freezesToShowOpenAd = 2L
        require(freezesToShowOpenAd >= 0L) { "numberOfFreezesToShowOpenAd has to be positive number" }
        val adReductionPercent = 200L
        require(adReductionPercent >= 0L) {
            "adReductionAfterRewardedInterstitialInPercent has to be positive number"
        }
        // inWholeHours truncates, so 59 minutes gives 0 and throws, while 24.hours gives 24 and
        // passes.
        require(admobConfig.adFreeDuration.inWholeHours >= 1L) { "adFreeDuration has to be at least 1 hour" }
        require(admobConfig.adReductionDuration.inWholeHours >= 1L) {
            "adReductionDuration has to be at least 1 hour"
        }
        require(admobConfig.featureUnlockDuration.inWholeHours >= 1L) {
            "featureUnlockDuration has to be at least 1 hour"
        }
        // The configuration is built only after its state, admobConfig and both feature keys are
        // assigned, and openPremium is passed along with it.
        configuration.config = InternalBuilder(configuration, openPremium).build()
        AdsManager.configuration = configuration
        val requestConfiguration = RequestConfiguration.Builder()
        if (AdsManager.requireConfiguration().isTestMode()) {
            requestConfiguration.setTestDeviceIds(AdsManager.requireConfiguration().admobConfig.testDeviceIds)
        }
        // MobileAds applies this request configuration to ad requests made afterwards, so it is
        // set before the controller exists and before start() runs. With the empty list above,
        // test mode sets no device ids.
        MobileAds.setRequestConfiguration(requestConfiguration.build())
        AdsManager.controller = AdsController()
        AdsManager.requireConfiguration().start()

        require(AdsMediations.instance == null) { "AdsMediations already initialized" }
        val mediationCallbacks = AdsMediationCallbacks()
        // The callbacks are registered on the Application that LifecycleInitializer stored, so
        // they fire for activities created from now on.
        requireNotNull(LifecycleManager.instance).application.registerActivityLifecycleCallbacks(mediationCallbacks)
        AdsMediations.instance = mediationCallbacks

        require(RemoteMessaging.instance == null) { "RemoteMessaging already initialized" }
        RemoteMessaging.instance = RemoteMessaging()
        // Fails fast when injection has not happened yet
        firebaseUserDataProvider
    }

    /**
     * openPremium launches MainActivity with show_subscription set to true. Combining CLEAR_TOP
     * with SINGLE_TOP reuses a MainActivity already in the task, clearing the activities above it
     * and delivering the intent to onNewIntent instead of stacking a new copy.
     */
    companion object {
        /** The no-fill block screen's Premium: the main screen opens the premium route, as the widget's upsell does. */
        val openPremium: (FragmentActivity) -> Unit = { activity ->
            activity.startActivity(
                Intent(activity, MainActivity::class.java).putExtra("show_subscription", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}

/*
 * Sets up the app process: it builds the dependency graphs, opens the Room database through a
 * chain of schema migrations from version 1 to 7, and converts a stored notification interval
 * once. It then configures billing, ad mode, logging and analytics, and schedules boot work. A
 * SupervisorJob-backed scope runs StorageRepository work, both at startup and whenever a local
 * broadcast reports that account details were displayed. State is shared through the companion
 * instance and the lateinit database and storageRepository, so onCreate must finish its early
 * steps before other code calls getApplication() or touches those fields.
 */
package app.dravivia.barometerandaltimeter

import analytics.Analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.dravivia.barometerandaltimeter.framework.db.AppDatabase

import com.quanoria.android.apps.lifecycle.manager.lib.android.core.AppLifeCycleManager
import com.quanoria.android.apps.lifecycle.manager.lib.android.core.LifecycleAction
import com.quanoria.android.apps.lifecycle.manager.lib.android.core.LifecycleActionProvider
import com.quanoria.android.apps.lifecycle.manager.lib.android.core.policy.RatioPolicy

import common.BillingManager
import common.FragmentHost

import di.AppComponent
import di.DaggerAppComponent
import di.DaggerServiceComponent
import di.ServiceComponent
import di.ServiceModule

import diagnostics.Diagnostics

import f1.b_2

import javax.inject.Inject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import logging.Logger

import module.ApplicationModule

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import presenter.BarometerPresenter

import provider.ContextProviderModule

import repository.TimeBasedNotificationRepository

import scheduler.BootScheduler

import storage.StorageRepository

class MyApplication : b_2(), LifecycleActionProvider {
  /**
   * A SupervisorJob lets one failed child coroutine finish without cancelling the scope or its
   * other children.
   */
  private val job = SupervisorJob()
  val scope = CoroutineScope(Dispatchers.Default + job)
  /**
   * Both components are built during construction, before onCreate, and each receives this
   * application.
   */
  val component: AppComponent = DaggerAppComponent.builder()
    .applicationModule(ApplicationModule(this))
    .contextProviderModule(ContextProviderModule(this))
    .build()

  /**
   * Instance of the dagger component
   */
  val graph: ServiceComponent = DaggerServiceComponent.builder()
    .serviceModule(ServiceModule(this))
    .build()


  /**
   * The callback receives true when no time-based notification is active or stored. A purchase
   * short-circuits to true, and either preference flag short-circuits to false; both of these run
   * synchronously on the caller's thread. Only the database check is asynchronous: it runs on a
   * background thread and reports back on the UI thread, so callers must handle both timings.
   */
  fun checkTimeBasedNotifications(completion: @ParameterName(name = "noScheduled") (Boolean) -> Unit) {
    val billingRepository = BillingManager

    if (billingRepository.isPurchased()) {
      completion.invoke(true)
      return
    }

    val sharedPreferences = FragmentHost(this)
    val areTimeBasedAlarmsEnabledPlus = sharedPreferences.areTimeBasedAlarmsEnabledPlus()
    if (areTimeBasedAlarmsEnabledPlus) {
      completion.invoke(false)
      return
    }

    val timeBasedRemindersEnabled = sharedPreferences.isTimeBasedRemindersEnabled()
    if (timeBasedRemindersEnabled) {
      completion.invoke(false)
      return
    }

    doAsync {
      // This depends on onCreate having set instance and database; called earlier, it throws on
      // the lateinit access.
      val dao =
        MyApplication.getApplication().database.timeBasedNotificationDao()
      val notificationRepository = TimeBasedNotificationRepository(dao)
      val scheduledNotifications = notificationRepository.getAll()
      uiThread {
        // For example, one stored row gives false, and zero rows give true.
        if (scheduledNotifications.isNotEmpty()) {
          completion.invoke(false)
        } else {
          completion.invoke(true)
        }
      }
    }
  }


  override fun actionForActivity(
    activity: FragmentActivity,
    completion: () -> Unit
  ): LifecycleAction {
    return LifecycleAction.NoAction
  }

  /**
   * The checks run in a fixed order: purchase, then the ads-disabled flag, then the interval.
   */
  fun shouldShowAds(): Boolean {
    val billingRepository = BillingManager
    if (billingRepository.isPurchased()) {
      return true
    }
    if (FragmentHost(this).isAdsDisabled()) {
      return false
    }

    // An interval of 0 counts as unset. The first call initializes it and returns false, and later
    // calls fall through to true once the stored value is nonzero.
    if (FragmentHost(this).getNotificationInterval() == 0L) {
      FragmentHost(this).initNotificationInterval()

      return false
    }

    return true
  }

  fun isPremium(): Boolean {
    return FragmentHost(this).isPremium()
  }

  override fun onCreate() {
    super.onCreate()
    // The instance and the database come first so that anything later in startup can reach
    // getApplication().database.
    instance = this
    initDatabase()
    val preferences = FragmentHost(this)
    if (!preferences.isIntervalMigrated()) {
      val duration = preferences.getNotificationInterval()
      // An interval that is not one of the supported values falls back to 24 hours
      if (duration != 0L) {
        val hoursDuration = TimeUnit.HOURS
        // For example, an 8-hour value (28,800,000 ms) is rewritten to 86,400,000 ms, while 6
        // hours (21,600,000 ms) is kept.
        if (duration != hoursDuration.toMillis(3) && duration != hoursDuration.toMillis(6) && duration != hoursDuration.toMillis(
            12
          ) && duration != hoursDuration.toMillis(24)
        ) {
          preferences.setNotificationInterval(hoursDuration.toMillis(24))
        }
      }

      // The flag is set even when the interval is 0, so this conversion runs at most once per
      // install.
      preferences.setIntervalMigrated()
    }

    // Injection has to come before scope.launch and the receiver registration, because both use
    // storageRepository.
    component.inject(this)

    AppLifeCycleManager.getInstance()
      .start(this, RatioPolicy(0.8))

    Logger.setLogLevel(2)
    Diagnostics.configure(verbose = false)

    val billingRepository = BillingManager
    billingRepository.initialize(this)

    // The ad mode and the stored ads-removed preference follow the same purchase check, so they
    // stay in step.
    var adMode: Analytics.AdMode
    if (billingRepository.isPurchased()) {
      FragmentHost(this).setAdsRemoved(true)
      adMode = Analytics.AdMode.NoAds
    } else {
      FragmentHost(this).setAdsRemoved(false)
      adMode = Analytics.AdMode.Release
    }

    Analytics
      .Builder()
      .setMode(adMode)
      .setBannerAdUnitId("YOUR_AD_UNIT_ID_1")
      .setInterstitialAdUnitId("YOUR_AD_UNIT_ID_2")
      .setNativeAdUnitId("YOUR_AD_UNIT_ID_3")
      .setRewardedAdUnitId("YOUR_AD_UNIT_ID_4")
      .setAppOpenAdUnitId("YOUR_AD_UNIT_ID_5")
      .build()

    (BarometerPresenter.holder.get() as BarometerPresenter).setGoogleClientId("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
    (BarometerPresenter.holder.get() as BarometerPresenter).setPrivacyPolicyUrl("https://apps.example/legal/privacy/barometer")
    (BarometerPresenter.holder.get() as BarometerPresenter).setTermsUrl("https://apps.example/legal/terms/barometer")
    BootScheduler(applicationContext).schedule()

    // Runs on Dispatchers.Default, so repository startup does not block the main thread.
    scope.launch {
      storageRepository.initialize()
    }

    // Local broadcasts stay inside this process; messageReceiver filters on the same action string
    // again.
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(
                messageReceiver, IntentFilter("com.freeandroidapps.intent.ACCOUNT_DETAILS_DISPLAYED")
      )
  }

  override fun onTerminate() {
    try {
      // Any exception from unregistering is dropped so that super.onTerminate still runs.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    } catch (ex: Exception) {

    }
    super.onTerminate()
  }

  private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    // A matching broadcast starts a user refresh with isRestorePurchases set to true, on the
    // shared scope.
    override fun onReceive(
      context: Context?,
      intent: Intent?
    ) {
      if (intent?.action == "com.freeandroidapps.intent.ACCOUNT_DETAILS_DISPLAYED") {
        scope.launch {
          storageRepository.refreshUser(isRestorePurchases = true)
        }
      }
    }
  }

  /**
   * Room runs the registered migrations in sequence, so an installed version 3 database goes
   * through 3→4, 4→5, 5→6 and 6→7. Without a path to the current version, Room fails at open time.
   */
  private fun initDatabase() {
    database = Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java, "barometer_db"
        )
        .addMigrations(migration1To2)
        .addMigrations(migration2To3)
        .addMigrations(migration3To4)
        .addMigrations(migration4To5)
        .addMigrations(migration5To6)
        .addMigrations(migration6To7)
        .build()
  }

  /**
   * These initializers run during construction, before onCreate calls initDatabase, so they are
   * already set when the builder reads them.
   */
  private val migration1To2 = Migration1To2()
  private val migration2To3 = Migration2To3()
  private val migration3To4 = Migration3To4()
  private val migration4To5 = Migration4To5()
  private val migration5To6 = Migration5To6()
  private val migration6To7 = Migration6To7()

  private class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // SQLite requires a default for an added NOT NULL column, so existing rows get 0 for both
      // coordinates.
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN latitude REAL NOT NULL DEFAULT 0")
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN longitude REAL NOT NULL DEFAULT 0")
    }
  }

  private class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // These columns are nullable, so existing rows read them as NULL.
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN elevation REAL")
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN temperature REAL")
    }
  }

  private class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN address TEXT")
    }
  }

  private class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Room checks this schema against its entity when the database opens, so the column names,
      // types and primary key must match it exactly.
      database.execSQL("CREATE TABLE `time_based_notification_data` (`id` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
  }

  private class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Rows that already exist get notification_id 0.
      database.execSQL("ALTER TABLE time_based_notification_data ADD COLUMN notification_id INTEGER NOT NULL DEFAULT 0")
    }
  }

  private class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN server_ids TEXT")
      // Existing rows start with synced set to 0, and server_ids and user_id left NULL.
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN synced INTEGER NOT NULL DEFAULT 0")
      database.execSQL("ALTER TABLE barometric_data ADD COLUMN user_id INTEGER")
    }
  }

  /**
   * Assigned only in initDatabase; reading it before onCreate throws
   * UninitializedPropertyAccessException.
   */
  lateinit var database: AppDatabase
  /**
   * Filled by component.inject in onCreate.
   */
  @Inject lateinit var storageRepository: StorageRepository

  companion object {
    private lateinit var instance: MyApplication

    /**
     * Returns the instance set in onCreate, and throws if called before onCreate runs.
     */
    fun getApplication(): MyApplication {
      return instance
    }
  }
}

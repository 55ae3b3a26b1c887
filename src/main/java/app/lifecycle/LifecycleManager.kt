/*
 * Tracks the FragmentActivities created in the process and decides, each time the whole app comes
 * to the foreground, whether to run the app-start work. In the constructor it registers itself for
 * per-activity callbacks and for process lifecycle events. onActivityCreated feeds activities into
 * activityRegistry and notifies the created-listeners. onStart later takes the first registered
 * activity and launches AppStartLauncher in that activity's scope, unless an earlier start or the
 * cancelled registry blocks it. It also resolves a locale-adjusted context, and reads the app id
 * from manifest meta-data through that context.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.AppLogger
import collections.AppFragments
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import logging.logDebug

class LifecycleManager(val application: Application) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    val lifecycleOwner = ProcessLifecycleOwner.get()
    /**
     * Keys are weak, so registering a listener does not keep it alive; writes happen under lock.
     */
    val listenerPriorities = WeakHashMap<AppStartListener, PriorityProvider>()
    val lock = Any()
    val activityCreatedListeners = AppFragments.newSet<ActivityCreatedListener>()
    val activityRegistry = ActivityRegistry()
    val cancelledRegistry = ActivityRegistry()
    /**
     * While this holds a live activity at CREATED or later, onStart skips launching; each launched
     * job clears it when it completes.
     */
    var currentActivityRef: WeakReference<FragmentActivity>? = null

    var config: LifecycleConfig? = null

    val context: Context get() = application

    /**
     * Activity callbacks only report activities created after registration, so earlier activities
     * never enter activityRegistry.
     */
    init {
        // Memory watchdog bound to the process lifecycle
        WatchdogController(lifecycleOwner)
        AppFragments.newSet<Any>()
        application.registerActivityLifecycleCallbacks(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * On API 33 and up the locale list comes from the "locale" system service and the plain
     * application context is returned. On API 32 and below, a non-empty list is applied by
     * wrapping the context in a configuration context with those locales; an empty list leaves the
     * context unchanged.
     */
    fun getLocalizedContext(): Context {
        var context = application.applicationContext
        val localeList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager = context.getSystemService("locale")
            if (localeManager != null) {
                L1.e_2(L1.f_2(D1.g_2.a(localeManager)))
            } else {
                L1.e_2.b
            }
        } else {
            L1.e_2.a(D1.e_2.g(context))
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!localeList.a.a.isEmpty) {
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocales(localeList.a.a)
                context = context.createConfigurationContext(configuration)
            }
        }
        return context
    }

    /**
     * Any exception, including missing meta-data, becomes null through runCatching, and a null or
     * absent key makes requireNotNull throw IllegalArgumentException.
     */
    fun getAppId(): String {
        val localizedContext = getLocalizedContext()
        val result = runCatching {
            localizedContext.packageManager.getApplicationInfo(
                localizedContext.packageName,
                PackageManager.GET_META_DATA
            )
                .metaData.getString("com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID")
        }
        return requireNotNull(result.getOrNull())
    }

    /**
     * Returns null when no FragmentActivity has been registered yet.
     */
    fun getCurrentActivity(): FragmentActivity? {
        return getFragmentActivities().firstOrNull()
    }

    fun getFragmentActivities(): ArrayList<FragmentActivity> {
        return activityRegistry.owners.filterIsInstanceTo(ArrayList<FragmentActivity>())
    }

    fun initialize(application: Application, config: LifecycleConfig) {
        this.config = config
    }

    fun registerAppStartListener(
        onAppStartListener: AppStartListener,
        priorityProvider: PriorityProvider,
    ) {
        val priority = priorityProvider.priority()
        // The priority is read once, here, and the check throws IllegalArgumentException before
        // the lock is taken; for example, 1.5 is rejected, while 0.0 and 1.0 are accepted.
        require(priority in 0.0..1.0) { "Priority has to be between 0 and 1" }
        synchronized(lock) {
            listenerPriorities.put(onAppStartListener, priorityProvider)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity != null) {
            // add returns true only for a new entry, so the registry observes each activity's
            // lifecycle once. Activities that are not FragmentActivity are ignored entirely.
            if (activityRegistry.owners.add(fragmentActivity)) {
                fragmentActivity.lifecycle.addObserver(activityRegistry)
            }
            activityCreatedListeners.forEach { onActivityCreatedListener ->
                onActivityCreatedListener.onActivityCreated(
                    fragmentActivity
                )
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Guards run in order: a current activity is required, then no earlier start may still be
     * alive, then the cancelled registry must be empty.
     */
    override fun onStart(owner: LifecycleOwner) {
        logDebug("App moved to foreground")
        val activity = getCurrentActivity()
        if (activity == null) {
            AppLogger.instance.logError(
                "halo_lifecycle_lib",
                "Not calling app start - no current activity"
            )
            return
        }
        val otherCallbackActivity = currentActivityRef?.get()
        // CREATED, STARTED and RESUMED compare at or above CREATED; INITIALIZED and DESTROYED fall
        // below, so a destroyed activity no longer blocks.
        if (otherCallbackActivity != null && otherCallbackActivity.lifecycle.currentState
                .compareTo(Lifecycle.State.CREATED) >= 0
        ) {
            logDebug("Not calling app start - old app start still running ${currentActivityRef?.get()}")
            return
        }

        if (cancelledRegistry.owners.isNotEmpty()) {
            logDebug("Not calling app start cause its cancelled by lifecycles - ${cancelledRegistry.owners}")
            return
        }

        // The job runs in the activity's lifecycleScope, so destroying that activity cancels it.
        // Completion, cancellation and failure all reach the handler below.
        val job = activity.lifecycleScope.launch {
            AppStartLauncher(this@LifecycleManager, activity).launchAppStarts()
        }
        job.invokeOnCompletion {
            currentActivityRef = null
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        AppLogger.instance.logInfo("halo_lifecycle_lib", "App moved to background")
    }

    companion object {
        var instance: LifecycleManager? = null
    }
}

/*
 * Keeps weak track of created FragmentActivity instances and, each time the process lifecycle
 * reaches onStart, runs app-start listeners on the latest live activity. Before launching, onStart
 * checks three things: a current activity exists, no earlier run's activity is still at least
 * CREATED, and no cancelling owner is alive. It then launches a coroutine in that activity's
 * lifecycleScope. Listeners run by descending priority, and each result can end the run, skip, or
 * limit the rest to ImmediatePriority listeners. appStartActivity marks the running activity until
 * the coroutine completes.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import compat.PackageInfoVersions
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import lifecyclemanager.ActivityListener
import lifecyclemanager.AppStartListener
import lifecyclemanager.AppStartPriority
import lifecyclemanager.AppStartResultBlocking
import lifecyclemanager.AppStartResultSkipped
import lifecyclemanager.AppStartResultSuspend
import lifecyclemanager.ImmediatePriority
import lifecyclemanager.LifecycleManager
import lifecyclemanager.PreferenceProperty
import prefs.PreferenceValue

class LifecycleManagerImpl(application: Application) : LifecycleManager,
  Application.ActivityLifecycleCallbacks,
  DefaultLifecycleObserver {
  companion object {
    var instance: LifecycleManagerImpl? = null
  }

  private val context = application.applicationContext

  init {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    if (Build.VERSION.SDK_INT >= 28) {
      PackageInfoVersions.getLongVersionCode(packageInfo)
    }
  }

  /**
   * A missing meta-data bundle or a lookup failure becomes null, so requireNotNull throws
   * IllegalArgumentException during construction when the APP_ID entry is absent.
   */
  private val appId = requireNotNull(
    runCatching {
      context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        .getString("com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID")
    }.getOrNull()
  )

  fun preferenceProperty(
    key: String,
    defaultValue: PreferenceValue,
    version: Int?,
    defaultValueFunc: PreferenceValue,
    commit: Boolean
  ): PreferenceProperty {
    val sharedPreferences = context.getSharedPreferences("lifecycle-lib-android", Context.MODE_PRIVATE)
    return PreferenceProperty(sharedPreferences, key, defaultValue, version, defaultValueFunc, commit)
  }

  /**
   * All activities are lifecycle owners
   */
  fun currentFragmentActivity(): FragmentActivity? {
    // activeOwners keeps insertion order, so this is the latest created FragmentActivity that is
    // still alive.
    return fragmentActivities().lastOrNull()
  }

  /**
   * All activities are lifecycle owners
   */
  fun fragmentActivities(): List<FragmentActivity> {
    return activities.activeOwners()
      .filterIsInstance<FragmentActivity>()
  }

  fun addAppStartListener(
    onAppStartListener: AppStartListener,
    priority: AppStartPriority
  ) {
    // Bounds are inclusive, so 0.0 and 1.0 are accepted while -0.1 or 1.01 throws.
    if (priority.value !in 0.0..1.0) throw IllegalArgumentException("Priority has to be between 0 and 1")
    appStartListeners.add(onAppStartListener to priority)
  }

  private val appStartListeners = mutableSetOf<Pair<AppStartListener, AppStartPriority>>()
  private val activityListeners = mutableSetOf<ActivityListener>()
  private var appStartActivity: WeakReference<FragmentActivity>? = null

  private val activities = LifecycleHolderImpl()
  /**
   * While any owner in this holder is alive, app start is refused at onStart and also stopped
   * between listeners.
   */
  private val cancellations = LifecycleHolderImpl()
  private val processLifecycle = ProcessLifecycleOwner.get()

  /**
   * Must stay below the field initializers. Adding an observer to the process lifecycle can call
   * onStart at once if the process is already started, and that call reads these fields.
   */
  init {
    application.registerActivityLifecycleCallbacks(this)
    processLifecycle.lifecycle.addObserver(this)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    val activity = activity as? FragmentActivity ?: return
    // Having the holder observe the activity lets its onDestroy remove the entry later.
    if (activities.references.add(WeakReference(activity))) {
      activity.lifecycle.addObserver(activities)
    }
    activityListeners.forEach {
      it.onActivityCreated(activity)
    }
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  /**
   * When we foreground the app
   * e.g. pull it up from task list
   */
  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    val current = currentFragmentActivity() ?: run {
      Log.d("halo_lifecycle_lib", arrayOf<Any>("Not calling app start - no current activity").joinToString(" "))
      return
    }
    // A previous run blocks a new one only while its activity is at least CREATED. Once that
    // activity is destroyed or collected, a new run may start.
    if (appStartActivity?.get()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
      Log.d(
        "halo_lifecycle_lib",
        arrayOf<Any>("Not calling app start - old app start still running ${appStartActivity?.get()}").joinToString(" ")
      )
      return
    }
    if (cancellations.activeOwners().isNotEmpty()) {
      Log.d(
        "halo_lifecycle_lib",
        arrayOf<Any>("Not calling app start cause its cancelled by lifecycles - ${cancellations.activeOwners()}").joinToString(" ")
      )
      return
    }
    // Destroying current cancels this coroutine through its lifecycleScope, and invokeOnCompletion
    // still clears appStartActivity.
    current.lifecycleScope.launch {
      appStartActivity = WeakReference(current)
      var didAsync = false
      // The sort works on a copy, so listeners added mid-run are not seen. Priorities 0.2, 1.0 and
      // 0.5 run as 1.0, 0.5, 0.2.
      appStartListeners
        .sortedWith(compareByDescending { it.second.value })
        .forEach { (listener, priority) ->
          if (cancellations.activeOwners().isNotEmpty()) {
            Log.d(
              "halo_lifecycle_lib",
              arrayOf<Any>("Not calling app start cause its cancelled by lifecycles - ${cancellations.activeOwners()}").joinToString(" ")
            )
            return@launch
          }
          if (!current.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            Log.d("halo_lifecycle_lib", arrayOf<Any>("Not calling app start cause activity is destroyed").joinToString(" "))
            return@launch
          }
          // After any suspend result, only ImmediatePriority listeners still run. For example,
          // with 0.9 suspend, then 0.5 ordinary, then 0.3 immediate, the 0.5 listener is skipped
          // and the 0.3 listener runs.
          if (priority !is ImmediatePriority && didAsync) return@forEach
          val action = listener.start(current).also {
            Log.d("halo_lifecycle_lib", arrayOf<Any>("Running app start $listener with result $it").joinToString(" "))
          }
          // A blocking result runs its action and ends the whole run. A skipped result moves on. A
          // suspend result runs its action and continues.
          when (action) {
            is AppStartResultBlocking -> {
              action.action()
              return@launch
            }
            AppStartResultSkipped -> Unit // NO-OP
            is AppStartResultSuspend -> {
              didAsync = true
              action.action()
            }
          }
        }
    }.invokeOnCompletion {
      Log.d("halo_lifecycle_lib", arrayOf<Any>("Finished app start").joinToString(" "))
      appStartActivity = null
    }
  }
}

/*
 * Ties Firebase work to a lifecycle: every time the lifecycle reaches STARTED, it reads any
 * dynamic link from the tracked activity's intent, waits briefly, then runs the remote config
 * update and logs any failure. The other members are thin wrappers. Crashlytics custom keys are
 * set from a map, the Play services availability prompt is awaited, and the remote config and
 * issue id calls return Result.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import lifecycle.LifecycleManager

private const val TAG = "halo_firebase_lib"

internal class FirebaseManagerImpl() {

    internal fun observeLifecycle(lifecycleManager: LifecycleManager) {
        // repeatOnLifecycle restarts the block on each entry to STARTED and cancels it on STOPPED,
        // so both steps rerun on every return to the foreground.
        lifecycleManager.lifecycle.coroutineScope.launch {
            lifecycleManager.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                handleDynamicLink()
                // The delay is cancellable, so if the lifecycle drops below STARTED here, that
                // cycle's config update is skipped.
                delay(100L)
                // Failures are only logged at debug level and never rethrown, so the repeat loop
                // keeps running.
                updateRemoteConfigIfNeeded().onFailure {
                    Log.d(TAG, it.toString(), it)
                }
            }
        }
    }

    // Reads the dynamic link from the intent of the activity currently tracked by the lifecycle manager.
    private fun handleDynamicLink() {
        // requireNotNull throws if LifecycleManagerImpl.instance is null, while a missing activity
        // or intent just returns.
        val activity = requireNotNull(LifecycleManagerImpl.instance).currentActivity ?: return
        val intent = activity.intent ?: return
        // Launched in the activity's own scope, so this method returns at once and the await is
        // cancelled when that activity is destroyed.
        activity.lifecycleScope.launch {
            runCatching {
                val linkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent).await()
                val deepLink = linkData?.link?.toString()
                Log.d(TAG, "Received dynamic link ($deepLink)")
            }.onFailure {
                Log.d(TAG, it.toString(), it)
            }
        }
    }

    /**
     * Only sets each pair as a Crashlytics custom key, and an empty map sets nothing.
     */
    fun logError(attributes: Map<String, String>) {
        val instance = FirebaseCrashlytics.getInstance()
        instance.setCustomKeys {
            attributes.forEach { (key, value) ->
                key(key, value)
            }
        }
    }

    /**
     * runCatching turns any thrown exception, cancellation included, into a failed Result.
     */
    suspend fun reloadRemoteConfig() = runCatching { remoteConfig() }
    suspend fun updateRemoteConfigIfNeeded() = runCatching { fetchRemoteConfig() }
    suspend fun askForGoogleServices(activity: Activity) {
        // Unlike its neighbours, a failure of the awaited task propagates to the caller.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity).await()
    }
    suspend fun generateIssueId() = runCatching { issueId() }
}

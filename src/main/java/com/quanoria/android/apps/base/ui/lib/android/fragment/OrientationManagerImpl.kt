/*
 * Applies a requested screen orientation to an activity after a short delay. Each
 * updateOrientation call cancels the pending job before it launches a new one in the activity's
 * lifecycle scope, so when several calls come within 200 ms only the last one takes effect. The
 * manager observes the activity from construction. On destroy it cancels any pending job, removes
 * the activity's entry from the shared companion registry and unregisters itself.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class OrientationManagerImpl(
    private val activity: FragmentActivity,
) : DefaultLifecycleObserver {

    private var orientationJob: Job? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    fun updateOrientation(orientationMode: OrientationMode) {
        orientationJob?.cancel()
        orientationJob = activity.lifecycleScope.launch {
            delay(200.milliseconds)

            val orientation = when (orientationMode) {
                OrientationMode.Unlocked -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                OrientationMode.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                OrientationMode.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                OrientationMode.SmallScreenPortrait -> {
                    // Screens smaller than "large" are treated as phones
                    if ((activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }

                OrientationMode.SmallScreenLandscape -> {
                    // This is the same masked size test as above. A normal screen (2) is below
                    // large (3) and gets locked, while large and xlarge screens leave the
                    // orientation unspecified.
                    if ((activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }
            }

            activity.requestedOrientation = orientation
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        orientationJob?.cancel()

        registry.remove(activity)
        activity.lifecycle.removeObserver(this)
    }

    companion object {

        private val registry: MutableMap<Any, Any> = mutableMapOf()
    }
}

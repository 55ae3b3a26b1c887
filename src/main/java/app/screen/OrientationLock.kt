/*
 * Applies a screen's requested orientation to a FragmentActivity after a short delay, with one
 * instance per activity kept in a shared map. Each instance observes its activity's lifecycle from
 * construction. On destroy it cancels its pending request and removes itself from both the map and
 * the lifecycle.
 */
package app.screen

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class OrientationLock(val activity: FragmentActivity) : DefaultLifecycleObserver {
    companion object {
        /**
         * Keyed by activity, and callers create entries with getOrPut.
         */
        val instances = mutableMapOf<FragmentActivity, OrientationLock>()
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    private var job: Job? = null

    fun applyOrientation(orientationMode: OrientationMode) {
        // The pending job is cancelled before the relaunch. If screen A's onDestroyView asks for
        // Unlocked and screen B's onResume asks for Portrait 100 ms later, only Portrait is
        // applied.
        job?.cancel()
        // Applied after a short delay; a newer request cancels a pending one
        job = activity.lifecycleScope.launch {
            delay(200.milliseconds)
            activity.requestedOrientation = orientationMode.getActivityInfo(activity)
        }
    }

    private fun OrientationMode.getActivityInfo(context: Context): Int {
        return when (this) {
            OrientationMode.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            OrientationMode.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            OrientationMode.SmallScreenPortrait -> {
                // Masking keeps only the size bits, and both large and xlarge layouts count as
                // large. A tablet therefore gets UNSPECIFIED, while a normal-size phone gets
                // PORTRAIT.
                val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                val isLargeScreen = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
                if (isLargeScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            OrientationMode.SmallScreenLandscape -> {
                val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                val isLargeScreen = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
                if (isLargeScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            OrientationMode.Unlocked -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job?.cancel()
        instances -= activity
        activity.lifecycle.removeObserver(this)
    }
}

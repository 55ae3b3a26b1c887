/*
 * Keeps AdsManager.resumedActivity weakly pointing at the latest resumed FragmentActivity,
 * clearing it when that activity is destroyed; other lifecycle events are ignored.
 */
package mediation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ads2.AdsManager
import java.lang.ref.WeakReference

/** Keeps the resumed activity, where the mediation networks show their full-screen ads. */
class AdsMediationCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // The weak reference lets the activity be collected; other activity types leave the
        // previous reference in place.
        if (activity is FragmentActivity) AdsManager.resumedActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity keeps the newer one.
        if (AdsManager.resumedActivity?.get() === activity) AdsManager.resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

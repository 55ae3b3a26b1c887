/*
 * Keeps a weak reference to the holder's current activity and calls l(Unit) on events, cast to
 * s_2, in two cases: when an activity resumes after leaving multi-window or picture-in-picture
 * mode, or when it starts after a stop that was not a configuration change. The paused and stopped
 * callbacks record the flags that the resumed and started callbacks later compare against. A mode
 * exit is therefore seen only when a pause or resume has set the earlier flag.
 */
package activitytracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.location.AdLimitPolicy
import cc.s_2
import cc.t
import java.lang.ref.WeakReference

class MultiWindowObserver(val activityHolder: AdLimitPolicy, val events: t) :
    Application.ActivityLifecycleCallbacks {
    /**
     * These flags are null until the first pause or resume, so the first resume never calls l.
     */
    var wasInMultiWindowMode: Boolean? = null
    var wasInPictureInPictureMode: Boolean? = null
    var stoppedForConfigChange: Boolean? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if ((activityHolder.activityRef as WeakReference<Activity>?)?.get() != activity) {
            activityHolder.activityRef = WeakReference(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == (activityHolder.activityRef as WeakReference<Activity>?)?.get()) {
            (activityHolder.activityRef as WeakReference<*>?)?.clear()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        wasInMultiWindowMode = activity.isInMultiWindowMode
        wasInPictureInPictureMode = activity.isInPictureInPictureMode
    }

    override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
        activityHolder.activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (wasInMultiWindowMode == true && !activity.isInMultiWindowMode ||
            wasInPictureInPictureMode == true && !activity.isInPictureInPictureMode ) {
            (events as s_2).l(Unit)
        }
        wasInMultiWindowMode = activity.isInMultiWindowMode
        wasInPictureInPictureMode = activity.isInPictureInPictureMode
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Null before any stop, and true after a configuration-change stop, so neither of those
        // cases calls l; the flag is not reset here.
        if (stoppedForConfigChange == false) {
            (events as s_2).l(Unit)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedForConfigChange = activity.isChangingConfigurations
    }
}

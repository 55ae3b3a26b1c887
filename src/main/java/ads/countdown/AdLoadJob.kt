package ads.countdown

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted
import app.support.util.dismissFragmentByTag

class AdLoadJob(private val activity: FragmentActivity) {
    suspend fun run() {
        // Waits until the activity is at least started before dismissing the loader
        activity.withStarted(NoOpAction())
        // This runs only after withStarted resumes, so the activity is at least started.
        dismissFragmentByTag(activity, "AdLoader")
    }
}

package app.feedback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import analytics.Analytics
import com.facebook.appevents.j_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showFeedbackSheetAction(activity: FragmentActivity) {
    // Runs the block only once the activity is resumed, suspending until then.
    activity.withResumed {
        j_2.y(Analytics.get(), "ShowFeedbackSheet")
        // Showing can fail once the state is lost; such failures are ignored.
        runCatching {
            FeedbackSheet().show(activity.supportFragmentManager, null)
        }
    }
}

/*
 * Produces a coroutine block that waits until the activity is resumed, records an analytics event,
 * and launches a fullscreen activity that hosts the recommendation fragment with the app list as
 * its arguments.
 */
package app.recommendation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import app.analytics.AnalyticsHelper
import app.navigation.fragmentExtras
import app.recommendation.ui.RecommendationFragment
import com.facebook.appevents.j_2
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import kotlinx.coroutines.CoroutineScope

internal fun ShowRecommendationLambda(
    activity: FragmentActivity,
    appsInfo: ArrayList<AppInfo>
): suspend CoroutineScope.() -> Unit = {
    // Opens the recommendation screen once the activity is resumed
    activity.withResumed {
        j_2.y(AnalyticsHelper.instance, "ShowRecommendationView")
        // The list goes into the fragment's arguments under the key "appsInfo", bound to the
        // fragment class.
        val bundle = fragmentExtras(RecommendationFragment::class, bundleOf("appsInfo" to appsInfo))
        val intent = Intent(activity, FullscreenActivity::class.java)
        intent.putExtras(bundle)
        // Assigning flags replaces any existing ones, so only the no-animation flag is set.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.startActivity(intent)
    }
}

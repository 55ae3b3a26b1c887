package app.flow5

import app.resources.cache.DialogHelper
import app.recommendation.ShowRecommendationLambda
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Opens a dialog UI depending on [action]:
 * - `0`: shows the recommendations from [helper]; they must already be selected
 * - any other value: shows the feedback dialog
 *
 * Both run in the [lifecycleScope] of [activity].
 */
class DialogLaunchAction(
    private val helper: DialogHelper,
    private val activity: FragmentActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // Throws before anything is launched when no apps are selected.
                val apps = requireNotNull(helper.recommendations.state.selectApps)
                val userActionLambda: ShowRecommendationLambda =
                    ShowRecommendationLambda(activity, apps)
                // Tied to the activity's lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                activity.lifecycleScope.launch {
                    userActionLambda()
                }
            }

            else -> {
                // The dialog is read now; showing it happens later inside the coroutine.
                val dialog = helper.feedbackDialog
                activity.lifecycleScope.launch {
                    dialog.show(activity)
                }
            }
        }
    }
}

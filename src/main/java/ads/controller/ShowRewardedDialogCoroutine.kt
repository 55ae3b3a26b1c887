/*
 * Waits until the activity is at least STARTED, then closes the rewarded ad dialog, the three
 * reward-success dialogs and the countdown dialog, each found by fragment tag; nothing is shown.
 */
package ads.controller

import ads.countdown.CountdownDialog
import ads.countdown.RewardDialogs
import ads.countdown.RewardedAdDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted

suspend fun AdFlowController.showRewardedDialogCoroutine(
    activity: FragmentActivity
) {
    // withStarted suspends until the lifecycle reaches STARTED, so the fragment manager is touched
    // only then.
    activity.withStarted {
        run {
            (activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedAdDialogFragment?)?.dismissSafely()
            RewardDialogs.dismissByTag(activity, "FeatureRewardedSuccessDialog")
            RewardDialogs.dismissByTag(activity, "RewardedInterstitialAdSuccessDialog")
            RewardDialogs.dismissByTag(activity, "RemoveAdsRewardedSuccessDialog")
            (activity.supportFragmentManager.findFragmentByTag("AdCountdownDialog") as CountdownDialog?)?.dismissSafely()
        }
    }
}

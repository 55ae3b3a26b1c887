/*
 * Two activity-bound actions: the first closes the rewarded, reward-success and countdown dialogs
 * by fragment tag, the second logs an event and shows the feedback sheet.
 */
package ads.controller

import ads.countdown.CountdownDialog
import ads.countdown.RewardDialogs
import ads.countdown.RewardedAdDialogFragment
import androidx.fragment.app.FragmentActivity
import app.feedback.FeedbackSheet
import app.registry.RegistryProvider

private class DismissDialogsAction(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        // Each nullable cast yields null when no fragment carries that tag, so that dismiss is
        // skipped.
        run {
            (activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedAdDialogFragment?)?.dismissSafely()
            RewardDialogs.dismissByTag(activity, "FeatureRewardedSuccessDialog")
            RewardDialogs.dismissByTag(activity, "RewardedInterstitialAdSuccessDialog")
            RewardDialogs.dismissByTag(activity, "RemoveAdsRewardedSuccessDialog")
            (activity.supportFragmentManager.findFragmentByTag("AdCountdownDialog") as CountdownDialog?)?.dismissSafely()
        }
    }
}

private class DismissDialogsAction2(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
           RegistryProvider.requireRegistry().logEvent("ShowFeedbackSheet")
            // The event is logged first, so it is recorded even when showing the sheet throws and
            // runCatching discards the failure.
            runCatching { FeedbackSheet().show(activity.supportFragmentManager, null) }
    }
}

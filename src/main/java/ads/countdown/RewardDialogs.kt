/*
 * Shows or dismisses RewardDialog fragments by fragment tag. showRewardDialog picks a message for
 * one of three known keys, formatting duration in whole hours. It then reuses a dialog already
 * registered under that tag or creates one carrying the message. dismissByTag looks the dialog up
 * by the same tag.
 */
package ads.countdown

import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import com.quanoria.android.apps.ads.lib.android.R
import kotlin.time.Duration

object RewardDialogs {
    fun showRewardDialog(
        activity: FragmentActivity, key: String, duration: Duration
    ): RewardDialog {
        // An unknown key throws IllegalStateException before any fragment lookup; 36 hours formats
        // as 36.
        val message =
            when (key) {
                "FeatureRewardedSuccessDialog" ->
                    activity.getString(
                        R.string.thisFeatureIsNowUnlocked,
                        duration.inWholeHours.toInt(),
                    )

                "RemoveAdsRewardedSuccessDialog" ->
                    activity.getString(
                        R.string.forTheNextNHoursAdsWillNotAppear,
                        duration.inWholeHours.toInt(),
                    )

                "RewardedInterstitialAdSuccessDialog" ->
                    activity.getString(
                        R.string.forTheNextNHoursReducedAds,
                        duration.inWholeHours.toInt(),
                    )

                else -> throw IllegalStateException("Unknown key=$key")
            }
        val bundle = bundleOf("message" to message)

        val fm = activity.supportFragmentManager
        // An existing fragment is shown again without the new bundle, so it keeps its earlier
        // arguments.
        return fm.findFragmentByTag(key)?.let {
            // Throws ClassCastException if another fragment type holds this tag.
            val rewardDialog = it as RewardDialog
            rewardDialog.showDialog(fm, activity, key)
            rewardDialog
        } ?: RewardDialog::class.java.getDeclaredConstructor().newInstance().also {
            it.arguments = bundle
            it.showDialog(fm, activity, key)
        }
    }


    /**
     * Does nothing when no fragment has the tag.
     */
    fun dismissByTag(activity: FragmentActivity, tag: String) {
        activity.supportFragmentManager.findFragmentByTag(tag)?.let {
            with(it as RewardDialog) {
                dismissSafely()
            }
        }
    }

}

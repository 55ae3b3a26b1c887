package ads.countdown

import app.ads2.AdsManager
import app.dialog.BaseDialogFragment
import app.dialog.DialogData
import com.quanoria.android.apps.ads.lib.android.R

/** Asks whether to watch a rewarded ad that removes ads for the ad-free time. */
class RewardedAdDialogFragment : BaseDialogFragment() {
    override fun getDialogData() = DialogData(
        title = getString(R.string.remove_ads),
        message = getString(
            R.string.watchAdAndRemoveAdsForNHours,
            AdsManager.getSdkConfig().admobConfig.adFreeDuration.inWholeHours.toInt()
        ),
        positiveButton = getString(R.string.watchAdvert),
        negativeButton = getString(android.R.string.cancel),
    )
}

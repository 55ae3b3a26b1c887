/*
 * Shows the feature rewarded dialog: it reuses an existing fragment with the same tag, or creates
 * one that carries the configured featureDuration argument.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import androidx.core.os.bundleOf
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import k4.y_2

internal val FeatureRewardedShowDialogAction: (y_2) -> Unit = { activity ->
    val args = bundleOf(
        "duration" to AdsVisibility.rewardState().config.featureDuration
            .k(),
    )
    val fm = activity.supportFragmentManager
    val dialog: RewardedDialog =
        fm.findFragmentByTag("RewardedAdDialog") as RewardedDialog? ?: RewardedDialog()
            .apply { arguments = args }
    dialog.showDialog(fm, activity, "RewardedAdDialog")
}

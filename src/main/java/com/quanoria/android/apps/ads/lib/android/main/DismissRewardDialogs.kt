/*
 * Waits until `activity` is at least started, then closes the rewarded dialog, the countdown
 * dialog and three named success dialogs on `hostActivity`. The lifecycle that is checked and the
 * activity that is acted on are separate parameters and may differ.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.ads.lib.android.dialog.DialogShower

private suspend fun dismissRewardDialogs(
    activity: FragmentActivity,
    hostActivity: FragmentActivity,
) =
    activity.lifecycle.withStarted {
        DialogShower.dismissRewardedDialog(hostActivity)
        DialogShower.dismissDialog(hostActivity, "FeatureRewardedSuccessDialog")
        DialogShower.dismissDialog(hostActivity, "RewardedInterstitialAdSuccessDialog")
        DialogShower.dismissDialog(hostActivity, "RemoveAdsRewardedSuccessDialog")
        DialogShower.dismissCountdownDialog(hostActivity)
    }

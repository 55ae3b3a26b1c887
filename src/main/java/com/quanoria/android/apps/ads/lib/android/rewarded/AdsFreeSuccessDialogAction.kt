/*
 * Shows the remove-ads success dialog on the given activity under a fixed tag, with the
 * removeAdsDuration read from config when it is called.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.quanoria.android.apps.ads.lib.android.dialog.DialogShower
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import k4.y_2

internal val AdsFreeSuccessDialogAction: (y_2) -> Unit = { activity ->
    DialogShower.show(
        activity = activity,
        tag = "RemoveAdsRewardedSuccessDialog",
        duration = AdsVisibility.rewardState().config.removeAdsDuration,
    )
}

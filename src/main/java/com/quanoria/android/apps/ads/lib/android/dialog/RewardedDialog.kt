/*
 * Builds a message-only dialog with watch-ad and cancel buttons. The message shows the "duration"
 * argument in whole seconds, so "1m" shows as 60. A missing, non-String or unparsable value throws
 * IllegalArgumentException when the dialog data is built.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R
import kotlin.time.Duration

class RewardedDialog : BaseDialog() {

    override fun getDialogData() = DialogData(
        message = AdsVisibility.context.getString(
            R.string.thisFeatureIsLockedWatchAd,
            Duration.parse(
                requireNotNull(requireArguments().get("duration") as? String) {
                    "Bundle.getValue(duration) returned null"
                }
            ).inWholeSeconds.toInt()
        ),
        positiveButton = FragmentUtils.getString(this, R.string.watchAdvert),
        negativeButton = FragmentUtils.getString(this, R.string.cancel)
    )

    companion object {
        const val zeroValue = 0
    }
}

/*
 * Shows a reward title, a message supplied by the caller and an OK button. The "message" argument
 * must be a String; if it is missing or of another type, requireNotNull throws
 * IllegalArgumentException when the dialog data is built.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R

class SuccessRewardDialog : BaseDialog() {

    override fun getDialogData() = DialogData(
        title = FragmentUtils.getString(this, R.string.reward),
        message = requireNotNull(requireArguments().get("message") as? String) {
            "Bundle.getValue(message) returned null"
        },
        positiveButton = FragmentUtils.getString(this, R.string.ok)
    )

    companion object {
        const val zeroValue = 0
    }
}

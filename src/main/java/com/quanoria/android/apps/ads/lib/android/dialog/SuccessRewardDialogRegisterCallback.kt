/*
 * Handles the reward dialog's result by running its callback for every result, ignoring the action
 * and bundle.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import android.os.Bundle
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog.Action

private class SuccessRewardDialogRegisterCallback(private val callback: () -> Unit) :
    (Action, Bundle) -> Unit {
    override fun invoke(action: Action, result: Bundle) {
        callback()
    }
}

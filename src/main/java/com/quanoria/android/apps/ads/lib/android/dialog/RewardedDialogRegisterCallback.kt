/*
 * Handles the rewarded dialog's result by passing true to the callback only for Action.Positive,
 * and false for any other action.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import android.os.Bundle
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog.Action

private class RewardedDialogRegisterCallback(private val callback: (Boolean) -> Unit) :
    (Action, Bundle) -> Unit {
    override fun invoke(action: Action, result: Bundle) {
        callback(action == Action.Positive)
    }
}

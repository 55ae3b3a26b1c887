package app.ui

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogAction

/**
 * Hands the result of the dialog shown under [dialogKey] (the button or item chosen) to [onResult]
 * each time it is dismissed while the activity lives.
 */
fun registerDialogResultListener(activity: FragmentActivity, dialogKey: String, onResult: (DialogAction?) -> Unit) {
    activity.supportFragmentManager.setFragmentResultListener(dialogKey, activity) { _, bundle ->
        @Suppress("DEPRECATION")
        onResult(bundle.getParcelable("baseDialogAction"))
    }
}

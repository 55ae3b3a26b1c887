/*
 * Shows a dialog built from its "title" and "message" arguments, with one OK button; both
 * arguments must be strings.
 */
package app.dialog

import com.quanoria.android.apps.base.ui.lib.android.R

class SimpleDialogFragment : BaseDialogFragment() {

    override fun getDialogData(): DialogData {
        val title = requireArguments().get("title") as String
        val message = requireArguments().get("message") as String
        return DialogData(
                title = title, message = message,
                positiveButton = getString(R.string.ok)
        )
    }
}

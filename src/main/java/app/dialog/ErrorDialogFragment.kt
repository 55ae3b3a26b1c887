/*
 * Error dialog with an OK button and a report button, titled and worded from its "title" and
 * "message" arguments. When it is dismissed through the report button while attached to an
 * activity, it starts ReportErrorWhenStarted with lastThrowable in the activity's scope.
 */
package app.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.quanoria.android.apps.base.ui.lib.android.R
import kotlinx.coroutines.launch

class ErrorDialogFragment : BaseDialogFragment() {

    override fun getDialogData(): DialogData {
        val title = requireArguments().get("title") as String
        val message = requireArguments().get("message") as String
        return DialogData(
                title = title, message = message,
                positiveButton = getString(R.string.ok),
                neutralButton = getString(R.string.reportError)
        )
    }

    override fun createResultBundle(action: DialogAction): Bundle {
        val activity = activity
        if (action is NeutralAction && activity != null) {
            val t = lastThrowable
            com.facebook.appevents.j_2.y(Analytics.get(), "ReportErrorClick")
            activity.lifecycleScope.launch {
                ReportErrorWhenStarted(activity, t)
            }
        }
        return super.createResultBundle(action)
    }

    companion object {
        /**
         * Shared by every instance; it is read only when the report button closes a dialog.
         */
        var lastThrowable: Throwable? = null
    }
}

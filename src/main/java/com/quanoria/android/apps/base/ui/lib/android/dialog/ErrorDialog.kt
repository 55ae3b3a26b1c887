/*
 * Shows an error dialog whose title and message come from its arguments, with OK and report-error
 * buttons. Pressing the neutral button logs an analytics event. Half a second later, once the
 * activity is started, it sends a report carrying the shared pendingError.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tracking.logEvent

class ErrorDialog : BaseDialog() {
    companion object {
        /**
         * A single slot shared by all instances. It is read, not cleared, when the report button
         * is pressed, so the report may carry null.
         */
        var pendingError: Throwable? = null
    }

    override fun getDialogData() = DialogData(
        title = requireArguments().let {
            // A missing or non-String title throws IllegalArgumentException when the dialog data
            // is built.
            requireNotNull(it.get("title") as? String) { "Bundle.getValue(title) returned null" }
        },
        message = requireArguments().let {
            requireNotNull(it.get("message") as? String) { "Bundle.getValue(message) returned null" }
        },
        positiveButton = FragmentUtils.getString(this, R.string.ok),
        neutralButton = FragmentUtils.getString(this, R.string.reportError),
    )

    override fun createResultBundle(action: BaseDialog.Action): Bundle? {
        activity?.let { activity: FragmentActivity ->
            if (action == BaseDialog.Action.Neutral) {
                // Captured at click time, so the delayed report sends the error present then, even
                // if pendingError changes meanwhile.
                val error = pendingError
                Analytics.logEvent("ReportErrorClick")
                // Launched in the activity's scope, not the dialog's, so the report still runs
                // after this dialog is dismissed.
                activity.lifecycleScope.launch {
                    delay(0.5.toDuration(DurationUnit.SECONDS))
                    // Waits until the activity is at least STARTED, so if the app went to the
                    // background during the delay, the report runs on return.
                    activity.lifecycle.withStarted {
                        FragmentUtils.sendErrorReport(activity, error)
                    }
                }
            }
        }
        // The result bundle always comes from the base class; the report is only a side effect.
        return super.createResultBundle(action)
    }
}

package app.error2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.error3.showErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import kotlinx.coroutines.launch

fun FullscreenActivity.logAndShowError(error: Throwable) {
    // Launching in lifecycleScope drops the pending dialog if the activity is destroyed before it
    // resumes.
    this.lifecycleScope.launch {
        // Waits until the activity is at least resumed before showing the dialog
        withResumed {
            // A generic message is shown, with the actual Throwable passed alongside it.
            val errMsg = getString(R.string.unknownError)
            showErrorDialog(errMsg, error)
        }
    }
}

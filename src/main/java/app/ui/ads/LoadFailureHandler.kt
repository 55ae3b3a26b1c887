package app.ui.ads

import androidx.fragment.app.FragmentActivity
import halo.ads.consent.ConsentManagerHolder
import app.error3.getContextString
import app.error3.showFragmentErrorDialog
import com.quanoria.android.apps.ads.lib.android.R

class LoadFailureHandler(
    private val requestingActivity: FragmentActivity,
    private val handler: NoAdBlockUserFragment,
) {
    suspend fun run() {
        val result: Result<Unit> = ConsentManagerHolder.consentManager.requestConsent(requestingActivity)
        // Only a failed consent request is reported, as an error dialog on the fragment; success
        // shows nothing.
        result.exceptionOrNull()?.let { err ->
            handler.showFragmentErrorDialog(
                userHint = handler.getContextString(R.string.failedToLoadDataLong),
                cause = err
            )
        }
    }
}

/*
 * Shows the consent form over the requesting activity; if that returns a failure, the fragment
 * shows an error dialog with the failed-to-load text and the error.
 */
package app.ui.ads

import androidx.fragment.app.FragmentActivity
import halo.ads.consent.ConsentManager2
import app.error3.getContextString
import app.error3.showFragmentErrorDialog
import com.quanoria.android.apps.ads.lib.android.R

class LoadFailureHandler(
    private val requestingActivity: FragmentActivity,
    private val handler: NoAdBlockUserFragment,
) {
    suspend fun run() {
        val result: Result<Unit> = ConsentManager2.instance.showConsentFormAndTrack(requestingActivity)
        result.exceptionOrNull()?.let { err ->
            handler.showFragmentErrorDialog(
                handler.getContextString(R.string.failedToLoadDataLong),
                err
            )
        }
    }
}

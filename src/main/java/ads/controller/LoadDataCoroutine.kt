/*
 * Loads the consent form for the activity; on failure it shows an error dialog with the long
 * failed-to-load text and the thrown cause.
 */
package ads.controller

import androidx.fragment.app.FragmentActivity
import app.error3.showErrorDialog
import com.quanoria.android.apps.ads.lib.android.R
import halo.ads.consent.ConsentManager2

suspend fun AdFlowController.loadDataCoroutine(activity: FragmentActivity) {
    ConsentManager2.instance
        .loadConsentForm(activity)
        .onFailure {
            val message = activity.getString(R.string.failedToLoadDataLong)
            activity.showErrorDialog(message, it)
        }
}

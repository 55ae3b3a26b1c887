/*
 * Turns full-screen ad callbacks into the outcome of a suspended coroutine: dismissal resumes it
 * normally, and a show failure resumes it with an AdLoadException wrapping the AdError.
 */
package app.ads.loader

import app.ads.error.AdLoadException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ShowAdCallback(private val continuation: CancellableContinuation<Unit>) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Skips the resume if the continuation was cancelled or already resumed, since resuming it
        // twice throws.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (continuation.isActive) {
            continuation.resumeWithException(AdLoadException(adError))
        }
    }
}

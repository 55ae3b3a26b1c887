/*
 * Runs LaunchInitCoroutine on the IO dispatcher, passing on the context, lifecycle scope and
 * completion deferred; the caller suspends until it returns.
 */
package app.ads.init

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitAdsCoroutine(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val completion: CompletableDeferred<Unit>,
) {
    suspend operator fun invoke() {
        // withContext suspends the caller rather than blocking it while this runs.
        withContext(Dispatchers.IO) {
            LaunchInitCoroutine(
                context = context,
                lifecycleScope = lifecycleScope,
                completion = completion,
            )()
        }
    }
}

/*
 * Bridges the SDK initialization callback into coroutines: the reported status is handed to
 * InitializeSdkCoroutine on the main dispatcher, together with the shared completion deferred.
 */
package app.ads.init

import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdsInitListener(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val completion: CompletableDeferred<Unit>,
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(
        status: InitializationStatus,
    ) {
        // Launched in the lifecycle scope, so the work is cancelled if that lifecycle is destroyed
        // before it finishes.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                InitializeSdkCoroutine(
                    status = status,
                    completion = completion,
                )()
            }
        }
    }
}

package ads.controller

import androidx.lifecycle.whenStarted
import app.lifecycle.LifecycleManager
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun AdFlowController.waitForAdsInitCoroutine() {
    val lifecycleManager = requireNotNull(LifecycleManager.instance)
    // whenStarted runs the block only while the lifecycle is at least STARTED. The SDK calls the
    // listener once its initialisation is complete, at once when it already is.
    lifecycleManager.lifecycleOwner.whenStarted {
        suspendCoroutine { continuation: Continuation<Boolean> ->
            MobileAds.initialize(lifecycleManager.application) { continuation.resume(true) }
        }
    }
}

package ads.controller

import androidx.lifecycle.whenStarted
import app.lifecycle.LifecycleManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

suspend fun AdFlowController.waitForAdsInitCoroutine() {
    val lifecycleManager = requireNotNull(LifecycleManager.instance)
    // whenStarted runs the block only while the lifecycle is at least STARTED.
    lifecycleManager.lifecycleOwner.whenStarted {
        suspendCoroutine { continuation: Continuation<Boolean> -> }
    }
}

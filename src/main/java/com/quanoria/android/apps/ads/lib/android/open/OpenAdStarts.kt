package com.quanoria.android.apps.ads.lib.android.open

import androidx.lifecycle.withStarted
import k4.y_2
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the open ad flow has finished, or returns at once when no ad is shown.
internal suspend fun onAppStart(controller: OpenAdControllerImpl, activity: y_2): Unit =
    suspendCancellableCoroutine { cont ->
        fun complete() {
            // The isActive check turns a second resume, or one after cancellation, into a no-op.
            if (cont.isActive) cont.resumeWith(Result.success(Unit))
        }

        // A false result means no ad will be shown, so the caller resumes at once instead of
        // waiting for onReady.
        if (controller.prepareShow(onReady = ::complete)) {
            controller.showAfterLoad(activity, forceIfAlreadyLoaded = true)
        } else {
            if (cont.isActive) cont.resumeWith(Result.success(Unit))
        }
    }

internal suspend fun showOpenAdIfNeeded(host: y_2, controller: OpenAdControllerImpl, activity: y_2) {
    host.lifecycle.withStarted { controller.presenter.showAd(activity) }
}

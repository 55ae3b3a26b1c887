/*
 * Waits the configured minimum loading time, then runs the callback; cancelling during the wait
 * skips it.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import kotlinx.coroutines.delay

private suspend fun showLoaderCoroutine(callback: () -> Unit) {
    delay(AdsVisibility.adConfig.minTimeToShowLoading.inWholeMilliseconds)

    callback()
}

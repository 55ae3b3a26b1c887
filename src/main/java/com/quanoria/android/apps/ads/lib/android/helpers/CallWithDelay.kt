/*
 * Suspends for the delay, truncated to whole milliseconds, then runs the block.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import kotlin.time.Duration

internal suspend fun callWithDelay(delay: Duration, block: () -> Unit) {
    kotlinx.coroutines.delay(delay.inWholeMilliseconds)
    block()
}

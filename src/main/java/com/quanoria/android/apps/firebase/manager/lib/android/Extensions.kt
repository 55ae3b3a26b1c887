/*
 * Runs pingBlocking on the IO dispatcher so suspending callers never block their thread.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ping(url: URL?, timeout: Long) = withContext(Dispatchers.IO) {
    pingBlocking(url, timeout)
}

/*
 * Runs the holder's action once the owner's lifecycle is at least STARTED, suspending until then.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import androidx.lifecycle.withStarted
import k4.y_2

internal suspend fun runWhenStarted(holder: CompletionHolder, owner: y_2) {
    owner.lifecycle.withStarted {
        holder.action()
    }
}

/*
 * Sets stateFlow to value after delayTime, cancelling any pending earlier change so only the
 * latest lands.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun DelayedBoolChanger.scheduleJob(value: Boolean) {
    jobInProgress?.cancel()
    jobInProgress =
        scope.launch {
            delay(delayTime)
            stateFlow.value = value
        }
}

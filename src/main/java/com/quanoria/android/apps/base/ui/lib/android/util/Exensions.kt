/*
 * Shared helpers: a wrapper around combine for two flows, and a routine that uploads an issue
 * report behind a loading dialog and then starts the resulting user data intent.
 */
package com.quanoria.android.apps.base.ui.lib.android.util

import androidx.lifecycle.lifecycleScope

import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog
import com.quanoria.android.barometer.altimeter.R

import k4.y_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import userdata.UserDataReporter

/**
 * Emits only once both flows have emitted, then again with the latest pair whenever either one
 * changes.
 */
internal fun <T1, T2, R> combineState(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: (T1, T2) -> R,
): Flow<R> =



    combine(flow1,
        flow2) { value1, value2 -> transform(value1, value2)

    }

fun y_2.sendUserDataIntent(
    throwable: Throwable?,
) {
    lifecycleScope.launch {
        LoadingDialog.show(
            this@sendUserDataIntent,
            "UserDataLoader",
            this@sendUserDataIntent.getString(R.string.loading) + "..."
        )

        // A failed upload yields a null issueId, which is still passed on and is logged as the
        // text null.
        val issueId = UserDataReporter.instance.uploadIssue(throwable).getOrNull()

        LoadingDialog.hide(this@sendUserDataIntent, "UserDataLoader")

        throwable?.let {
            UserDataReporter.instance.logError(throwable, mapOf("IssueId" to "$issueId"))
        }

        val intent = UserDataReporter.instance.createUserDataIntent(issueId)
        this@sendUserDataIntent.startIntent(intent)
    }
}

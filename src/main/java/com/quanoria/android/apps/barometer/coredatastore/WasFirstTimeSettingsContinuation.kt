/*
 * Resumes BarometerPreferencesDataSource.wasFirstTimeSettings after it suspends: invokeSuspend
 * keeps the outcome in result and calls the function again with this continuation, which carries
 * its state in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WasFirstTimeSettingsContinuation(
    private val dataSource: BarometerPreferencesDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 2 turns negative but still encodes
        // step 2.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function's state machine with this continuation.
        return (dataSource::wasFirstTimeSettings as (Continuation<Any?>) -> Any?)(this)
    }
}

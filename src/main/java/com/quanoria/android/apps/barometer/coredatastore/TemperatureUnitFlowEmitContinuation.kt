/*
 * Continues a FlowCollector's emit once an awaited step finishes: the outcome goes into result,
 * and emit is called again with this continuation, which holds its state in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

internal class TemperatureUnitFlowEmitContinuation(
    private val collector: FlowCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so label 2 becomes negative while its low bits still encode
        // step 2.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the collector's emit state machine with this continuation.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

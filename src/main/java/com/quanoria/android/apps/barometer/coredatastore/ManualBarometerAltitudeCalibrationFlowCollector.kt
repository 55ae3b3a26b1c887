/*
 * Carries the state of an emit that suspended on collector. A resume writes the outcome to result,
 * ORs the sign bit into label, and starts collector.emit again with a null value and this object
 * as continuation, handing back its return value or the suspended marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class ManualBarometerAltitudeCalibrationFlowCollector(
    @JvmField val collector: FlowCollector<Any?>,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // The low 31 bits stay as they were, so a label of 1 becomes -2147483647.
        this.label = this.label.or(Integer.MIN_VALUE)
        return (collector::emit).startCoroutineUninterceptedOrReturn(null, this)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredatastore

import datasource.ManualCalibrationCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the manual calibration collector's emit; ContinuationImpl is internal to the standard library.
class ManualCalibrationMapContinuation(
    @JvmField val collector: ManualCalibrationCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    /**
     * The resume value is stored in result before emit is re-entered; emit itself receives null as
     * its value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR sets only the sign bit as the resume flag and keeps the low bits that record where
        // emit suspended.
        label = label or Int.MIN_VALUE
        // Resumes emit with this continuation.
        @Suppress("UNCHECKED_CAST")
        val emit = collector::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}

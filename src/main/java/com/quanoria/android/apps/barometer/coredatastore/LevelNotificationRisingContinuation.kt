/*
 * Resumes a suspended isLevelNotificationRising call on dataSource. The delivered outcome goes
 * into result and label gets its sign bit set. The same CoreDataStore member then runs again with
 * this object as continuation, and its return value, a result or the suspended marker, is passed
 * straight back.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class LevelNotificationRisingContinuation(
    @JvmField val dataSource: CoreDataStore,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = this.label.or(Integer.MIN_VALUE)
        return (CoreDataStore::isLevelNotificationRising).startCoroutineUninterceptedOrReturn(dataSource, this)
    }
}

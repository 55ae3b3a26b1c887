/*
 * Resumes a suspended migrateLegacyPreferences call on dataSource. Each resume puts the delivered
 * outcome into result and sets the sign bit of label. It then runs the same CoreDataStore member
 * again with this object as continuation, returning its value, or the suspended marker, straight
 * back to the caller.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class MigrateLegacyPreferencesContinuation(
    @JvmField val dataSource: CoreDataStore,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField
    var currentSource: CoreDataStore? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = this.label.or(Integer.MIN_VALUE)
        return (CoreDataStore::migrateLegacyPreferences).startCoroutineUninterceptedOrReturn(dataSource, this)
    }
}

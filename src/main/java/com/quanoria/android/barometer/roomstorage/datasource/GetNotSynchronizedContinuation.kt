/*
 * Continuation for RoomDataSource.getNotSynchronized. It holds only result and label, so no other
 * locals are carried over the suspension. invokeSuspend stores the resumed result and calls
 * getNotSynchronized again with this continuation to continue from the recorded label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quanoria.android.barometer.roomstorage.datasource

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.quanoria.android.barometer.roomstorage.datasource.RoomStorageDataSource",
    f = "RoomStorageDataSource.kt",
    l = [45],
    m = "getNotSynchronized"
)
internal class GetNotSynchronizedContinuation(
    val outer: RoomDataSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return outer.getNotSynchronized(this)
    }
}

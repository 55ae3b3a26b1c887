/*
 * Continuation that its debug metadata ties to RoomStorageDataSource.get. It keeps no locals
 * besides result and label. On resumption, invokeSuspend stores the result and calls outer.delay
 * with 0L and this continuation, so control returns through delay rather than get.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quanoria.android.barometer.roomstorage.datasource

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.quanoria.android.barometer.roomstorage.datasource.RoomStorageDataSource",
    f = "RoomStorageDataSource.kt",
    l = [31],
    m = "get"
)
internal class GetDelayContinuation(
    val outer: RoomDataSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return outer.delay(0L, this)
    }
}

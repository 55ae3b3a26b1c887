/*
 * Continuation for a suspended RoomDataSource.add call. Its fields keep the data source, an
 * iterator and the latest result alive across the suspension. invokeSuspend stores the resumed
 * result and re-enters add with this object, so add continues from the saved label instead of
 * starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quanoria.android.barometer.roomstorage.datasource

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.quanoria.android.barometer.roomstorage.datasource.RoomStorageDataSource",
    f = "RoomStorageDataSource.kt",
    l = [55],
    m = "add"
)
internal class AddContinuation(
    val outer: RoomDataSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var dataSource: RoomDataSource? = null
    /**
     * Keeps the iteration position so it is not lost while add is suspended.
     */
    var iterator: Iterator<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return outer.add(null, null, this)
    }
}

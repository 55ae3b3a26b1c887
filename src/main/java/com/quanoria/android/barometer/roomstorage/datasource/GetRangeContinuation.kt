/*
 * Continuation for the date-range overload of RoomDataSource.get. It keeps the start and end dates
 * and the StorageDatabase across the suspension. invokeSuspend records the resumed result and
 * re-enters get with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quanoria.android.barometer.roomstorage.datasource

import db.StorageDatabase
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.quanoria.android.barometer.roomstorage.datasource.RoomStorageDataSource",
    f = "RoomStorageDataSource.kt",
    l = [40, 40],
    m = "get"
)
internal class GetRangeContinuation(
    val outer: RoomDataSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * The bounds live here because the re-entering call passes null for both date arguments.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    var database: StorageDatabase? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return outer.get(null, null, this)
    }
}

/*
 * Continuation for the emit of the collector that the map operator builds inside
 * RoomStorageDataSource.getAllFlow. When the suspended emit resumes, invokeSuspend saves the
 * incoming result and calls MappedFlowCollector.emit again with a null value and this
 * continuation, so emit continues from label rather than starting a new emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quanoria.android.barometer.roomstorage.datasource

import flowcollect.MappedFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.quanoria.android.barometer.roomstorage.datasource.RoomStorageDataSource\$getAllFlow\$\$inlined\$map\$1\$2",
    f = "RoomStorageDataSource.kt",
    l = [223],
    m = "emit"
)
class GetAllFlowEmitContinuation(
    val collector: MappedFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

/*
 * Reports a login failure by printing the throwable to standard output and then emitting it
 * wrapped in ResourceError to the collector.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import resource.ResourceError

internal class AccountRepositoryImplBaseLoginFlow3 {
public suspend fun collect(collector: FlowCollector<Resource<String>>, error: Throwable) {
    println("========= error $error")
    collector.emit(ResourceError(error))
}
}

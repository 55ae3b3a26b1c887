/*
 * Turns a throwable from the user flow into a ResourceError and emits it to the collector, without
 * printing it.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import model.User
import resource.Resource
import resource.ResourceError

internal class AccountRepositoryImplBaseUserFlow4 {
public suspend fun collect(collector: FlowCollector<Resource<User>>, error: Throwable): Unit =
    collector.emit(ResourceError(error))
}

/*
 * Emits ResourceLoading to a login-flow collector; the class holds no state, so one instance can
 * serve many collections.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import resource.ResourceLoading

internal class AccountRepositoryImplBaseLoginFlow2 {
public suspend fun collect(collector: FlowCollector<Resource<String>>): Unit = collector.emit(ResourceLoading)
}

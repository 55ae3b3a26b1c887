/*
 * Emits ResourceLoading to a user-flow collector; it takes no other input and keeps no state.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import model.User
import resource.Resource
import resource.ResourceLoading

internal class AccountRepositoryImplBaseUserFlow3 {
public suspend fun collect(collector: FlowCollector<Resource<User>>): Unit =
    collector.emit(ResourceLoading)
}

/*
 * Emits ResourceLoading to a user-flow collector; it holds no state and takes no other input.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import model.User
import resource.Resource
import resource.ResourceLoading

internal class AccountRepositoryImplUserFlow2 {
public suspend fun collect(collector: FlowCollector<Resource<User>>) {
    collector.emit(ResourceLoading)
  }
}

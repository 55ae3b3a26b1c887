/*
 * Runs the stored user request and emits one Resource<User> to the collector, built by i_2 from
 * the request's result.
 */
package com.quanoria.android.barometer.dataaccount

import com.facebook.appevents.i_2
import kotlinx.coroutines.flow.FlowCollector
import model.User
import resource.RequestResult
import resource.Resource

internal class AccountRepositoryImplBaseUserFlow1(private val block: suspend () -> RequestResult<User>) {
/**
 * The user needs no conversion, so the lambda returns it unchanged.
 */
public suspend fun collect(collector: FlowCollector<Resource<User>>): Unit =
    collector.emit(i_2.C(i_2.W(block())) { user: User -> user })
}

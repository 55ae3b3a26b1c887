/*
 * Runs the stored login request and emits one Resource<String> to the collector, built by i_2 from
 * the request's result.
 */
package com.quanoria.android.barometer.dataaccount

import com.facebook.appevents.i_2
import kotlinx.coroutines.flow.FlowCollector
import model.AuthResponse
import resource.RequestResult
import resource.Resource

internal class AccountRepositoryImplBaseLoginFlow1(private val block: suspend () -> RequestResult<AuthResponse>) {
/**
 * block is invoked anew on each collect call, and the mapper turns an AuthResponse into its token
 * string.
 */
public suspend fun collect(collector: FlowCollector<Resource<String>>): Unit =
    collector.emit(i_2.C(i_2.W(block()), AccountRepositoryImplBaseLoginFlowMapper))
}

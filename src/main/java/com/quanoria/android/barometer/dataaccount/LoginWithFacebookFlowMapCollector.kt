package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector

// Forwards mapped values to the downstream collector.
internal class LoginWithFacebookFlowMapCollector(private val owner: FlowCollector<Any?>) {
    /**
     * Suspends until the downstream collector has taken the value.
     */
    suspend fun emit(value: Any?) = with(owner) { emit(value) }
}

// The app's R8-merged holder u4_2 (modular version): flow operators hand on to kotlinx.coroutines, HiltViewModelFactory to androidx.hilt; the login mapper and the date stamp are the app's.
package com.google.android.gms.internal.measurement

import android.content.Context
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import model.AuthResponse
import java.util.Date

object u4_2 {
    /** Flow.stateIn(scope, started, initialValue). */
    @JvmStatic
    fun <T> v0(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /** Flow.collect(action). */
    @JvmStatic
    suspend fun <T> u(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect(action)

    /** Flow.collect(). */
    @JvmStatic
    suspend fun t(flow: Flow<*>) = flow.collect()

    /** Flow.onEach(action). */
    @JvmStatic
    fun <T> e0(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    /** combine(flow1, flow2, flow3, transform). */
    @JvmStatic
    fun <T1, T2, T3, R> v(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: suspend (T1, T2, T3) -> R,
    ): Flow<R> = combine(flow1, flow2, flow3, transform)

    /** HiltViewModelFactory(context, navBackStackEntry). */
    @JvmStatic
    fun x(context: Context, entry: NavBackStackEntry): ViewModelProvider.Factory = HiltViewModelFactory(context, entry)

    /** The time of a date in milliseconds. */
    @JvmStatic
    fun a(date: Date): Long = date.time

    /** A login response of the API as the app's AuthResponse. */
    @JvmStatic
    fun x0(api: LoginResponseDataApi): AuthResponse = AuthResponse(api.token)
}

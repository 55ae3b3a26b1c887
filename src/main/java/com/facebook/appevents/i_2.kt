// The app's R8-merged holder i_2 (modular version): MutableStateFlow and roundToInt hand on; the user mapper and request-result wrappers are the app's.
package com.facebook.appevents

import com.quanoria.android.barometer.networkaccount.model.UserApi
import kotlinx.coroutines.flow.MutableStateFlow
import model.User
import resource.RequestFailure
import resource.RequestResult
import resource.RequestSuccess
import resource.Resource
import resource.ResourceError
import resource.ResourceSuccess
import kotlin.math.roundToInt

object i_2 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** Double.roundToInt. */
    @JvmStatic
    fun Q(value: Double): Int = value.roundToInt()

    /** A user of the API as the app's User. */
    @JvmStatic
    fun X(api: UserApi): User = User(api.id ?: 0L, api.username, api.name, api.surname, api.email)

    /** A request result as a resource: its data on success, its error on failure. */
    @JvmStatic
    fun <T> W(result: RequestResult<T>): Resource<T> = when (result) {
        is RequestSuccess -> ResourceSuccess(result.data)
        is RequestFailure -> ResourceError(result.error)
    }

    /** A resource with its data mapped; other states pass through. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, R> C(resource: Resource<T>, mapper: (T) -> R): Resource<R> =
        if (resource is ResourceSuccess) ResourceSuccess(mapper(resource.data)) else resource as Resource<R>
}

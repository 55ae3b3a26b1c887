package api

import api.error.ApiError
import app.auth.error.NotRegisteredError
import app.error.DataResult
import app.error.EmptyResult
import app.error.ErrorResult
import app.error.TokenResult
import app.units.LoginError
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the account data sources: turns a server answer into a result. A success carries the
 * body as [mapper] makes it (nothing when the mapper gives null); a refusal of the credentials
 * (400, 401) becomes LoginError, an unknown account (404) NotRegisteredError, any other failure an
 * HttpException whose message is the server's, when it sent one.
 */
abstract class ApiDataSource {
    @Suppress("UNCHECKED_CAST")
    fun <T, R> Response<T>.toResult(mapper: (Any?) -> Any?): DataResult<R> {
        if (isSuccessful) return mapper(body())?.let { TokenResult(it as R) } ?: EmptyResult
        return ErrorResult(
            when (code()) {
                400, 401 -> LoginError
                404 -> NotRegisteredError
                else -> {
                    val error = runCatching { Gson().fromJson(errorBody()?.string(), ApiError::class.java) }.getOrNull()
                    error?.message?.let { Exception(it, HttpException(this)) } ?: HttpException(this)
                }
            }
        )
    }
}

package repository

import app.error.DataResult
import app.error.EmptyResult
import app.error.ErrorResult
import app.error.TokenResult
import retrofit2.HttpException
import retrofit2.Response

/** Base of the sync repository: a server answer as a result, its body made by the mapper. */
abstract class BaseRepository {
    @Suppress("UNCHECKED_CAST")
    fun <T> Response<T>.safeCall(mapper: (T) -> Any?): DataResult<Any?> {
        if (!isSuccessful) return ErrorResult(HttpException(this))
        val body = body() ?: return EmptyResult
        return TokenResult(mapper(body))
    }
}

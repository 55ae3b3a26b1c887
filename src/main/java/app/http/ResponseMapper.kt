package app.http

import app.logging.Logger
import retrofit2.Response

/**
 * Base of the remote sources: turns an HTTP response into a Result, mapping a successful body with
 * the given mapper. A failed call, a body the mapper turns into null, or anything thrown becomes a
 * failure.
 */
abstract class ResponseMapper {
    fun <T, R> zip(response: Response<T>, mapper: (T?) -> R?): Result<R> = try {
        if (!response.isSuccessful) {
            Result.failure(Exception("HTTP ${response.code()}"))
        } else {
            mapper(response.body())?.let { Result.success(it) } ?: Result.failure(Exception("Empty response"))
        }
    } catch (e: Exception) {
        Logger.log(this::class.java.name, "exception " + e.localizedMessage)
        Result.failure(e)
    }

    fun <T, R> safeApiCall(response: Response<T>, mapper: (T?) -> R?): Result<R> = zip(response, mapper)
}

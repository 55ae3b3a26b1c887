package app.error

/** A call that succeeded with [value]. SuccessResult names the same type. */
class TokenResult<out T>(val value: T) : ApiResult<T>()

typealias SuccessResult<T> = TokenResult<T>

/** A successful result holding [value]; DataResult(items) reads as a result of those items. */
fun <T> DataResult(value: T): ApiResult<T> = TokenResult(value)

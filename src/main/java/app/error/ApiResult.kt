package app.error

/**
 * What a repository or remote call hands back: its value, its error, or nothing. ResultState and
 * DataResult name the same type.
 */
sealed class ApiResult<out T>

typealias ResultState<T> = ApiResult<T>

typealias DataResult<T> = ApiResult<T>

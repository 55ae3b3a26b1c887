package resource

/** The outcome of one request to the account server. */
sealed class RequestResult<out T>

class RequestSuccess<out T>(val data: T) : RequestResult<T>()

/** [error] says why, or is null when the cause was dropped. */
class RequestFailure(val error: Throwable?) : RequestResult<Nothing>()

package app.error

/** A call that failed; [exception] says why, or is null when the cause was dropped. */
class ErrorResult(val exception: Throwable?) : ApiResult<Nothing>()

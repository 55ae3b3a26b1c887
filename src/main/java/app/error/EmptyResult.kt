package app.error

/** A call that gave nothing: not started yet, or an empty body. */
object EmptyResult : ApiResult<Nothing>()

package common

/** What a callback that has nothing to return returns. */
object VoidResult

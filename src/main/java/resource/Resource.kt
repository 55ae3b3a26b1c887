package resource

/** A value as a screen sees it: loading, loaded or failed. */
sealed class Resource<out T>

object ResourceLoading : Resource<Nothing>()

class ResourceSuccess<out T>(val data: T) : Resource<T>()

class ResourceError(val error: Throwable?) : Resource<Nothing>()

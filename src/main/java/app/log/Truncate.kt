package app.log

/** The text cut to at most [max] characters. */
internal fun String.truncate(max: Int) = if (length <= max) this else take(max)

package adblocking

/** One ad load's outcome as BlockController keeps it: null for a loaded ad, else the error. */
class LoadResult(val error: Throwable?)

package app.weather

/** How long, in milliseconds, fetched weather stays valid; null keeps it for good. */
class CacheExpiry(val value: Long?)

package app.barometer.data

/** A value that the mapping flows' type filter lets through. */
interface FilterableValue

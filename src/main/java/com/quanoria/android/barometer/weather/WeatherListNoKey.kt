package com.quanoria.android.barometer.weather

/** Default content type for weather list items: none. */
object WeatherListNoKey : (Any?) -> Any? {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}

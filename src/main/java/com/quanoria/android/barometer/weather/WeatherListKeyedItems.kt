package com.quanoria.android.barometer.weather

/** Maps a list index to the content type of the item at that index. */
class WeatherListKeyedItems(
    list: List<*>,
    contentType: WeatherListNoKey,
) : (Int) -> Any? {
    val keyOf: (Any?) -> Any? = contentType
    val items: List<*> = list

    override fun invoke(index: Int): Any? {
        // An index outside the list throws; the list content only passes indices below this list's
        // size.
        val item = items[index]
        return keyOf(item)
    }
}

/*
 * Fills a lazy list from the weather list state, one item per entry of state.items, each drawn by
 * WeatherListItemContent.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import weatherlist.WeatherListState

/** Adds one lazy list item per weather entry of the state. */
internal class WeatherListContent(
    val state: WeatherListState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once per invocation, so the count and the rows all come from the same
        // snapshot.
        val list = state.items
        val size = list.size
        // Content type comes from WeatherListNoKey, so every index yields null.
        val weatherListKeyedItems = WeatherListKeyedItems(list, WeatherListNoKey)
        val content = composableLambdaInstance(-632812321, true, WeatherListItemContent(list))
        // The null key argument leaves items without explicit keys.
        scope.items(size, null, weatherListKeyedItems, content)
    }
}

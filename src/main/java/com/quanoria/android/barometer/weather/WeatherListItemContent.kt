/*
 * Draws a single lazy list row: it works out which of its inputs changed, skips the row when
 * nothing did, and otherwise draws the WeatherListItem for the index plus a trailing element
 * beneath it.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.h_2
import androidx.compose.runtime.Composer
import n1.r_2
import weatherlist.WeatherItemState

/** Draws one weather list row followed by a divider. */
class WeatherListItemContent(
    val items: List<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Merge change flags for the item scope and index.
        var dirty = changed
        // When bits 1 to 3 are empty, the scope is checked: 4 means changed, 2 means unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // When bits 4 to 6 are empty, the index is checked: 32 means changed, 16 means unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked value is exactly 146 (2 + 16 + 128): scope and index
        // unchanged, bit 7 set, bit 0 clear, and skipping allowed.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws if the element is not a WeatherItemState; defaults mask 2 flags the
            // null modifier.
            WeatherListItem(items[index] as WeatherItemState, null, composer, (dirty and 0xe) shr 3 and 0xe, 2)
            h_2.c(null, 0.5f, r_2.b(r_2.e, 0.3f), composer, 432, 1)
        }
    }
}

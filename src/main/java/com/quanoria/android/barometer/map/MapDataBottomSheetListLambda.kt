/*
 * Fills a lazy list scope with one entry per weather item: it registers items.size entries, and
 * each one renders a WeatherDataRow for items[index] followed by an h_2.c call.
 */
package com.quanoria.android.barometer.map

import androidx.compose.foundation.lazy.*
import androidx.compose.material3.h_2
import androidx.compose.runtime.*
import com.quanoria.android.barometer.weather.WeatherDataRow
import n1.r_2
import weatherdata.WeatherDataItem
import y0.f_2

internal class MapDataBottomSheetListLambda(
    private val items: List<WeatherDataItem>,
) : (androidx.compose.foundation.lazy.d_2) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.d_2) {
        val items = this.items
        val size = items.size
        // The content type is null for every item, so all rows share one type.
        val itemContentType: (WeatherDataItem) -> Any? = { null }
        val contentType: (Int) -> Any? = { index -> itemContentType(items[index]) }
        val itemContent = kd.a_2.s(
            -632812321,
            { itemScope: androidx.compose.foundation.lazy.b_2, index: Int, composer: f_2, flags: Int ->
                var dirty = flags
                // Bits are filled in only where the incoming flags leave them at zero: 4 or 2 from
                // f(itemScope), then 32 or 16 from d(index).
                if ((flags and 0xe) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.d_2).f(itemScope)) 4 else 2) or flags
                }
                if ((flags and 0x70) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.d_2).d(index)) 32 else 16)
                }
                // Example: flags 128 with both checks false gives 128|2|16 = 146, and 146 masked
                // by 0x2db stays 146, so C() decides. Flags 0 with f true gives 20, which masks to
                // 16, so the row is drawn.
                if ((dirty and 0x2db) == 146 && (composer as androidx.compose.runtime.d_2).C()) {
                    (composer as androidx.compose.runtime.d_2).W()
                } else {
                    // dirty&0xe is at most 14, so after the shift it is at most 1, and masking
                    // with 0xe makes the row flags 0 for every dirty value.
                    WeatherDataRow(items[index], null, composer, (dirty and 0xe) shr 3 and 0xe or 0, 2)
                    h_2.c(
                        null,
                        0.5f,
                        r_2.b(
                            r_2.e,
                            0.3F,
                        ),
                        composer,
                        432,
                        1,
                    )
                }
            },
            true,
        )
        (scope as j0.f_2).m(size, null, contentType, itemContent)
    }
}

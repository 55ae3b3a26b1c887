/*
 * Holds a list of stored items together with a count, a page count and a next string.
 */
package com.quanoria.android.barometer.networkstorage.model

import Ha.b_2
import androidx.annotation.Keep

/**
 * Only the item list is non-null.
 */
@Keep
data class StorageItemsResultApi (
    @b_2("count")
    val count: Int?,
    @b_2("page_count")
    val pageCount: Int?,
    @b_2("next")
    val next: String?,
    @b_2("results")
    val items: List<StorageItemApi>
)

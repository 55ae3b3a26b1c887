/*
 * Registers state.items with the lazy list scope through m, passing the item count, a null key, a
 * content-type lookup and a ChartListItemLambda that draws the row for each index. Every row
 * reports content type null, because contentType ignores the week it is given.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.lazy.*
import j0.f_2
import kotlin.jvm.internal.Lambda
import model.HistoryUiState
import model.Weekly

/**
 * Fills the lazy column with one item per week.
 */
internal class ChartListLambda(
    private val state: HistoryUiState,
    private val onItemClick: (Long?) -> Unit,
    private val onEdit: (Long?) -> Unit,
    private val flags: Int,
    private val onDelete: (Long?) -> Unit
) : Lambda<Unit>(1), (d_2) -> Unit {

    override fun invoke(scope: d_2) {
        val items = state.items
        val size = items.size
        val contentType: (Weekly) -> Any? = { null }
        val itemContentType: (Int) -> Any? = { index -> contentType(items[index]) }
        val itemContent = kd.a_2.s(-632812321, ChartListItemLambda(items, onItemClick, onEdit, flags, onDelete), true)
        (scope as f_2).m(size, null, itemContentType, itemContent)
    }
}

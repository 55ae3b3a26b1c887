/*
 * Stores one ChartList call's arguments so the same call can run again with a new composer; invoke
 * ignores its Int argument and forwards everything unchanged except changed, which gets bit 0 set
 * first.
 */
package com.quanoria.android.barometer.history

import gf.e0_2
import i1.k_2
import kotlin.jvm.internal.Lambda
import model.HistoryUiState
import y0.f_2

/**
 * Recomposes [ChartList] with the arguments it was first called with.
 */
internal class ChartListContentLambda(
    private val state: HistoryUiState,
    private val onItemClick: (Long?) -> Unit,
    private val onEdit: (Long?) -> Unit,
    private val onDelete: (Long?) -> Unit,
    private val modifier: k_2,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, i: Int) {
        ChartList(state, onItemClick, onEdit, onDelete, modifier, composer, e0_2.J(changed or 1), defaultFlags)
    }
}

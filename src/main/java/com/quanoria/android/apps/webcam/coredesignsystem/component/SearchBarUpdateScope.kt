/*
 * Calls ComponentBrushes.SearchBar again with the query, callbacks, colors and flags captured at
 * construction, so the bar can be rebuilt from this object alone. changed has its lowest bit set
 * before going through e0_2.J; e.g. 6 becomes 7.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import gf.e0_2
import v0.u1_2
import y0.f_2

internal class SearchBarUpdateScope(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val colors: u1_2,
    private val changed: Int,
    private val flags: Int
) : (f_2, Int) -> Unit {
    override fun invoke(composer: f_2, changedFlags: Int) {
        ComponentBrushes.SearchBar(
            query,
            onQueryChange,
            onSearch,
            colors,
            composer,
            e0_2.J(changed or 1),
            flags
        )
    }
}

/*
 * Callable that calls MapDataContent again with the captured data, save callback, modifier and
 * defaults on the given composer. Its own flags argument is unused, and changedFlags goes through
 * e0_2.J with its lowest bit forced on, so 8 becomes 9.
 */
package com.quanoria.android.barometer.map

import gf.e0_2
import i1.k_2
import mapdata.MapData
import y0.f_2

internal class MapDataContentLambda2(
    private val data: MapData,
    private val onSave: () -> Unit,
    private val modifier: k_2,
    private val changedFlags: Int,
    private val defaults: Int,
) : (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, flags: Int) {
        MapDataContent(
            data = data,
            onSave = onSave,
            modifier = modifier,
            composer = composer,
            changedFlags = e0_2.J(changedFlags or 0x1),
            defaults = defaults,
        )
    }
}

/*
 * Callable that calls MapDataList again with the captured items, modifier and defaults on the
 * given composer. It ignores its own flags argument and passes changedFlags with bit 1 set through
 * e0_2.J.
 */
package com.quanoria.android.barometer.map

import gf.e0_2
import i1.k_2
import weatherdata.WeatherDataItem
import y0.f_2

internal class MapDataBottomSheetListLambda2(
    private val items: List<WeatherDataItem>,
    private val modifier: k_2,
    private val changedFlags: Int,
    private val defaults: Int,
) : (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, flags: Int) {
        MapDataList(items, modifier, composer, e0_2.J(changedFlags or 0x1), defaults)
    }
}

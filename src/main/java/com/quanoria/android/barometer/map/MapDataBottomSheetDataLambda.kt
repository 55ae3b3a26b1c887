/*
 * Callable that calls MapDataBottomSheet again with the captured position and dismiss callback on
 * the given composer. It ignores its own flags argument and passes changedFlags with bit 1 set
 * through e0_2.J.
 */
package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng
import gf.e0_2
import y0.f_2

internal class MapDataBottomSheetDataLambda(
    private val position: LatLng,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
) : (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, flags: Int) {
        MapDataBottomSheet(position = position, onDismiss = onDismiss, composer = composer, changedFlags = e0_2.J(changedFlags or 0x1))
    }
}

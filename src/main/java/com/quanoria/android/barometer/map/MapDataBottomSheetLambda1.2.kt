package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng
import gf.e0_2
import y0.f_2

/**
 * Rebuilds the MapDataBottomSheet call from the values captured at construction.
 */
internal class MapDataBottomSheetLambda1(
    private val position: LatLng,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
) : (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, flags: Int) {
        // The incoming flags are ignored; the captured changedFlags always go through with bit 0x1
        // set.
        MapDataBottomSheet(position = position, onDismiss = onDismiss, composer = composer, changedFlags = e0_2.J(changedFlags or 0x1))
    }
}

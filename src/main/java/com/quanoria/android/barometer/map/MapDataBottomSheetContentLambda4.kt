/*
 * Callable that calls MapDataBottomSheetContent again with the captured position, dismiss
 * callback, view model and defaults on the given composer. Its own flags argument is never read.
 */
package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng
import gf.e0_2
import y0.f_2

internal class MapDataBottomSheetContentLambda4(
    private val position: LatLng,
    private val onDismiss: () -> Unit,
    private val viewModel: MapDataViewModel,
    private val changedFlags: Int,
    private val defaults: Int,
) : (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, flags: Int) {
        // The stored changedFlags always has its lowest bit forced on before going through e0_2.J,
        // so a stored 4 is sent as 5.
        MapDataBottomSheetContent(
            position = position,
            onDismiss = onDismiss,
            viewModel = viewModel,
            composer = composer,
            changedFlags = e0_2.J(changedFlags or 0x1),
            defaults = defaults,
        )
    }
}

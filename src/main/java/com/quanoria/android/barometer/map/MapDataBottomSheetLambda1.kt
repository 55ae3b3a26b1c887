/*
 * The lambda draws nothing and only skips its group when nothing has changed. Restart stores a
 * position, a dismiss callback and flags so that MapDataBottomSheet can be called again with them.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.LatLng
import gf.e0_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import y0.f_2

internal object MapDataBottomSheetLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        flag: Composer,
        key: Int,
    ) {
        // The mask 0xb keeps bits 0, 1 and 3, so a key of 2 can skip while 3 gives 3 and does not.
        // In both cases nothing is emitted.
        var changed: Int = key
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 &&
            flag.skipping
        ) {
            flag.skipToGroupEnd()
        }
    }

    class Restart(
        private val position: LatLng,
        private val onDismiss: () -> Unit,
        private val changedFlags: Int,
    ) : (f_2, Int) -> Unit {

        override fun invoke(composer: f_2, flags: Int) {
            // Bit 0 is ORed into changedFlags before it is passed to e0_2.J. For example, 4
            // becomes 5.
            MapDataBottomSheet(position = position, onDismiss = onDismiss, composer = composer, changedFlags = e0_2.J(changedFlags or 0x1))
        }
    }
}

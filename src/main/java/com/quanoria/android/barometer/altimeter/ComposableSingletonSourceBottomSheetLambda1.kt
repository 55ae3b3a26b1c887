/*
 * Supplies a composable body that emits nothing and skips itself entirely when the composer allows
 * skipping.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.Composer

// Composable lambda with empty content.
internal object ComposableSingletonSourceBottomSheetLambda1 : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        if ((p1 and 11) == 2 && p0!!.skipping) {
            p0.skipToGroupEnd()
        }
    }
}

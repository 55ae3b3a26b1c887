/*
 * Replays BillingView with the captured modifier and flag values on each call; the flags passed to
 * invoke are never read.
 */
package com.quanoria.android.barometer.premium

import composeutil.ComposeSupport
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class BillingViewContextRecomposeLambda(
    private val modifier: Modifier?,
    private val changed: Int,
    private val changedExtra: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0x1 is set first, so a captured 0x6 goes in as 0x7.
        val changed = ComposeSupport.updateChangedFlags(changed or 0x1)
        BillingView(modifier, composer, changed, changedExtra)
    }
}

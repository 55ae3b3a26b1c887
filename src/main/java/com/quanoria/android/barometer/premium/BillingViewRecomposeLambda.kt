/*
 * Same shape as BillingViewContextRecomposeLambda: the captured modifier and flags are passed back
 * into BillingView on each call, and the flags given to invoke are ignored.
 */
package com.quanoria.android.barometer.premium

import composeutil.ComposeSupport
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class BillingViewRecomposeLambda(
    private val modifier: Modifier?,
    private val changed: Int,
    private val changedExtra: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val changed = ComposeSupport.updateChangedFlags(changed or 0x1)
        BillingView(modifier, composer, changed, changedExtra)
    }
}

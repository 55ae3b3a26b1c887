/*
 * Replays PremiumRoute with the captured click handler, modifier, view model and flags on each
 * call, OR-ing bit 0x1 into changed and ignoring the flags passed in.
 */
package com.quanoria.android.barometer.premium

import composeutil.ComposeSupport
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PremiumRouteRecomposeLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val viewModel: PremiumViewModel,
    private val changed: Int,
    private val changedExtra: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        PremiumRoute(onClick, modifier, viewModel, composer, ComposeSupport.updateChangedFlags(changed or 0x1), changedExtra)
    }
}

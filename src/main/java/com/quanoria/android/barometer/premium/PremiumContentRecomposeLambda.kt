/*
 * Replays PremiumContent with the captured click handler, modifier and flag values on each call,
 * setting bit 0x1 in changed first and ignoring the flags argument.
 */
package com.quanoria.android.barometer.premium

import composeutil.ComposeSupport
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PremiumContentRecomposeLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val changedExtra: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val changed = ComposeSupport.updateChangedFlags(changed or 0x1)
        PremiumContent(onClick, modifier, composer, changed, changedExtra)
    }
}

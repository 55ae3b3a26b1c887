/*
 * Holds the arguments of one HigherLowerRoute call, so that the call can be repeated against any
 * Composer.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class HigherLowerRouteComposable(
    private val onAdd: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: HigherLowerViewModel,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores i: the lowest bit of changed is set and run through updateChangedFlags, and changed1
     * is passed through as stored.
     */
    override fun invoke(composer: Composer, i: Int) {
        HigherLowerRoute(
            onAdd,
            modifier,
            viewModel,
            composer,
            updateChangedFlags(changed or 1),
            changed1,
        )
    }
}

/*
 * Stores the arguments of one AltimeterRoute call and makes that call again with the given
 * Composer. The incoming Int is not used, changed is passed with bit 0 forced on through
 * updateChangedFlags, and extraChanged passes unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class AltimeterRouteRecompose(
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: AltimeterViewModel,
    private val changed: Int,
    private val extraChanged: Int,
) : (Composer, Int) -> Unit {
    // recompose
    override fun invoke(p1: Composer, p2: Int) {
        AltimeterRoute(onBack, modifier, viewModel, p1, updateChangedFlags(changed or 1), extraChanged)
    }
}

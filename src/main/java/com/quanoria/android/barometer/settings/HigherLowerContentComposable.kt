/*
 * Captures every argument of one HigherLowerContent call so that the same call can be replayed
 * later against whichever Composer is handed in.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import uistate.HigherLowerUiState

private class HigherLowerContentComposable(
    private val state: HigherLowerUiState,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onAdd: () -> Unit,
    private val onSubtract: () -> Unit,
    private val onConfirm: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored: changed gets its lowest bit set and goes through
     * updateChangedFlags, while changed1 is forwarded exactly as stored.
     */
    override fun invoke(composer: Composer, i: Int) {
        HigherLowerContent(
            state,
            onCheckedChange,
            onAdd,
            onSubtract,
            onConfirm,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changed1,
        )
    }
}

/*
 * Packs every argument of a HigherLowerScreen call, including onInfo, which the content-level
 * holder lacks, so the whole screen can be composed again with a fresh Composer.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import uistate.HigherLowerUiState

private class HigherLowerScreenScaffoldComposable(
    private val state: HigherLowerUiState,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onAdd: () -> Unit,
    private val onSubtract: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onInfo: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores i: the lowest bit of changed is set and the result goes through updateChangedFlags,
     * while changed1 is passed on as stored.
     */
    override fun invoke(composer: Composer, i: Int) {
        HigherLowerScreen(
            state,
            onCheckedChange,
            onAdd,
            onSubtract,
            onConfirm,
            onInfo,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changed1,
        )
    }
}

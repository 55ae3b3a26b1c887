/*
 * Runs as the padding-aware body of a scaffold: it decides whether the padding changed, then
 * either skips or draws AppBackground. Inside it, HigherLowerScreenBodyLambda lays out the content
 * using that padding.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppBackground
import uistate.HigherLowerUiState

private class HigherLowerScreenComposable(
    private val modifier: Modifier,
    private val state: HigherLowerUiState,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onAdd: () -> Unit,
    private val onSubtract: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, i: Int) {
        var changed1 = i
        // When the masked bits are zero, nothing is known about innerPadding yet, so the code asks
        // the composer and adds 4 if it changed and 2 if not; for example, i = 0 with new padding
        // gives 4.
        if (i and 14 == 0) {
            changed1 = changed1 or if (composer.changed(innerPadding)) 4 else 2
        }
        // For example, i = 16 with unchanged padding gives 16 or 2 = 18, which may skip, while i =
        // 0 gives 2, and 2 and 91 is 2, so it always composes.
        if (changed1 and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The body is wrapped with composableLambda under a fixed key with tracking on, and it
            // receives the changed value captured at construction, not changed1 computed here.
            AppBackground(
                topAppBar = null,
                textColor = 0,
                iconContentColor = 0,
                content = composableLambda(
                    composer,
                    526091383,
                    true,
                    HigherLowerScreenBodyLambda(
                        modifier,
                        innerPadding,
                        state,
                        onCheckedChange,
                        onAdd,
                        onSubtract,
                        onConfirm,
                        changed,
                    )
                ),
                composer = composer,
                changed = 3072,
                changed1 = 7
            )
        }
    }
}
